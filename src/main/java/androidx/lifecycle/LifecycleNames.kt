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

    /** `d0_2.N(view)` / `w0(view, owner)`: the view tree's lifecycle owner, read and set. */
    @JvmStatic
    fun N(view: android.view.View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    @JvmStatic
    fun w0(view: android.view.View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)

    /** `d0_2.O(view)` / `x0(view, owner)`: the view tree's view model store owner, read and set. */
    @JvmStatic
    fun O(view: android.view.View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    @JvmStatic
    fun x0(view: android.view.View, owner: ViewModelStoreOwner?) = view.setViewTreeViewModelStoreOwner(owner)

    /** `d0_2.H/I/J`: math.Matrix3's dot, dotDiagonal and productAt, as Color2's chromatic adaptation calls them. */
    @JvmStatic
    fun H(v0: Float, v1: Float, v2: Float, m: FloatArray): FloatArray = math.Matrix3.dot(v0, v1, v2, m)

    @JvmStatic
    fun I(d0: Float, d1: Float, d2: Float, m: FloatArray): FloatArray = math.Matrix3.dotDiagonal(d0, d1, d2, m)

    @JvmStatic
    fun J(x: Int, y: Int, a: FloatArray, b: FloatArray): Float = math.Matrix3.productAt(x, y, a, b)
}

/** `o0_2()`: a new ViewModelStore (the editor's factory, EditorSettingsProvider kind 1). */
typealias o0_2 = ViewModelStore
