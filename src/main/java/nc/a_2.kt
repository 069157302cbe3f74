package nc

import androidx.compose.runtime.Composer
import wrappers.ComposeSteps

/**
 * Binding (README, "The Compose binding"): i is a compiled layout's view-configuration node update
 * and its skippable updater, as bc.F_2.g (the composer is passed once more, for the updater).
 */
object a_2 {
    @JvmStatic
    fun <N, V> i(composer: Composer, value: V, setter: Function2<N, V, Unit>, updaterComposer: Composer, composer2: Composer): Any =
        ComposeSteps.viewConfigurationUpdater(composer, value, setter, updaterComposer)

    /**
     * j: the colour row's other-colour handler, made and remembered in the caller's remember group
     * (kind 22, the stroke panel's). The colour row never calls it, and nothing gives what it sends.
     */
    @JvmStatic
    fun j(kind: Int, onEvent: Function1<*, *>, composer: Composer): () -> Unit {
        val handler = {}
        composer.updateRememberedValue(handler)
        return handler
    }
}
