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

    /** j: the stroke panel's no-colour swatch (kind 22), as app.remember.RememberedCallbacks.callbackFor makes it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(kind: Int, onEvent: Function1<*, *>, composer: Composer): Any =
        app.remember.RememberedCallbacks.callbackFor(kind, onEvent as Function1<Any?, Any?>, composer)
}
