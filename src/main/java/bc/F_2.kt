package bc

import androidx.compose.runtime.Composer
import wrappers.ComposeSteps

/**
 * Binding (README, "The Compose binding"): g is a compiled layout's view-configuration node update
 * and its skippable updater (wrappers.ComposeSteps.viewConfigurationUpdater), returned boxed so that
 * Java callers reach it.
 */
object F_2 {
    @JvmStatic
    fun <N, V> g(composer: Composer, value: V, setter: Function2<N, V, Unit>, updaterComposer: Composer): Any =
        ComposeSteps.viewConfigurationUpdater(composer, value, setter, updaterComposer)
}
