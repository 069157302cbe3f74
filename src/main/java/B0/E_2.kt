package B0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import app.ui.compose.ComposeRuntime

/**
 * Binding (README, "The Compose binding"): the Compose runtime functions that the compiled-form
 * files call under B0.E_2: O is updateChangedFlags, C invalidApplier, M the node update
 * (Updater.set), E mutableStateOf, u StateFlow.collectAsState.
 */
object E_2 {
    @JvmStatic
    fun O(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)

    @JvmStatic
    fun C() = ComposeRuntime.invalidApplier()

    @JvmStatic
    fun <T, V> M(composer: Composer, value: V, setter: Function2<T, V, Unit>) = ComposeRuntime.updateNode(composer, value, setter)

    /** The same for a setter that its caller keeps as f1.j_2 (any node setter). */
    @JvmStatic
    @JvmName("setAny")
    @Suppress("UNCHECKED_CAST")
    fun M(composer: Composer, value: Any?, setter: Function2<*, *, *>) =
        ComposeRuntime.updateNode(composer, value, setter as Function2<Any?, Any?, Unit>)

    @JvmStatic
    fun <T> E(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = ComposeRuntime.stateOf(value, policy)

    @JvmStatic
    fun <T> u(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: Composer): androidx.compose.runtime.State<T> =
        ComposeRuntime.collectAsState(flow, composer)

    /** The coroutine scope of the composition (rememberCoroutineScope's createCompositionCoroutineScope). */
    @JvmStatic
    fun y(composer: Composer): kotlinx.coroutines.CoroutineScope = compat.ComposeInternals.compositionCoroutineScope(composer)

    /** DisposableEffect(key, effect). */
    @JvmStatic
    fun b(key: Any?, effect: Function1<*, *>, composer: Composer) = runtime.Effects.disposableEffect(key, effect, composer)

    /** LaunchedEffect(key1, key2, block): the block, a suspend function of the effect's scope, runs again when a key changes. */
    @JvmStatic
    fun d(key1: Any?, key2: Any?, block: Any, composer: Composer) = runtime.Effects.launchedEffect(key1, key2, block, composer)

    /** derivedStateOf(calculation). */
    @JvmStatic
    fun z(calculation: Function0<*>): androidx.compose.runtime.State<Any?> =
        androidx.compose.runtime.derivedStateOf { calculation.invoke() }

    /** LaunchedEffect(key, block): the block, a suspend function of the effect's scope, runs again when the key changes. */
    @JvmStatic
    fun e(key: Any?, block: Any, composer: Composer) = runtime.Effects.launchedEffect(key, block as Function2<*, *, *>, composer)
}
