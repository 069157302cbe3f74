package app.ui.compose

// Binding (README, "The Compose binding"): Compose's runtime state and applier types.

typealias State<T> = androidx.compose.runtime.State<T>

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias Applier = androidx.compose.runtime.Applier<*>

typealias MutableState2<T> = androidx.compose.runtime.MutableState<T>

typealias UpdateScope = androidx.compose.runtime.ScopeUpdateScope

/** Compose's never-equal policy (a private object there), as the files pass it (Java: NeverEqualPolicy.INSTANCE). */
object NeverEqualPolicy : androidx.compose.runtime.SnapshotMutationPolicy<Any?> by androidx.compose.runtime.neverEqualPolicy()

typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope

typealias EffectScope = androidx.compose.runtime.DisposableEffectScope

typealias EffectResult = androidx.compose.runtime.DisposableEffectResult

/** A state that the files read and write untyped (`.value`). */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

typealias ObservableValue = androidx.compose.runtime.State<Any?>

/** A compiled-form composable of one scope (scope, composer, changed flags) that returns a value. */
typealias ComposableFunction3 = Function3<Any, Any, Any, Any>

typealias DisposableEffectResult = androidx.compose.runtime.DisposableEffectResult

/** The editor components' drawer (fh.AppContextHolder) under the name that the edit panel calls it by. */
typealias AppContextHolder = fh.AppContextHolder
/** StateFlow.collectAsState() in its default context, in compiled form (the canvas menu's placement). */
fun <T> collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: androidx.compose.runtime.Composer): State<T> =
    ComposeRuntime.collectAsState(flow, composer)
