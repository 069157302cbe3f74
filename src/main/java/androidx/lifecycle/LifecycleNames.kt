package androidx.lifecycle

// Binding (README, "The Compose binding"): androidx.lifecycle names under their compiled names.

typealias w_2 = LifecycleOwner

/** `owner.r()`: the owner's lifecycle. */
fun LifecycleOwner.r(): Lifecycle = lifecycle

/** `lifecycle.a(observer)`: addObserver. */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

/** `o_2`: Lifecycle.State. */
typealias o_2 = Lifecycle.State

/** `lifecycle.b()`: currentState. */
fun Lifecycle.b(): Lifecycle.State = currentState

/** `d0_2.Q(owner)`: the owner's lifecycleScope. */
object d0_2 {
    fun Q(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** `d0_2.R(viewModel)`: the view model's viewModelScope. */
    fun R(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope

    /** `d0_2.q(value)`: a precondition that value is not null. */
    @JvmStatic
    fun q(value: Any?) = requireNotNull(value)
}
