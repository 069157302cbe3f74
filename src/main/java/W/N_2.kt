@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W

import androidx.compose.runtime.Composer

/**
 * Binding (README, "The Compose binding"): a compiled layout's materialize step under W.N_2: p runs
 * the modifier materializer with the (boxed) skippable updater, then opens the content group, as
 * wrappers.ComposeSteps.materialize.
 */
object N_2 {
    @JvmStatic
    fun p(changed: Int, materializer: Any, updater: Any?, composer: Composer, contentKey: Int) {
        @Suppress("UNCHECKED_CAST")
        (materializer as Function3<Any?, Composer, Int, Unit>).invoke(updater, composer, changed)
        composer.startReplaceableGroup(contentKey)
    }

    /**
     * The runtime's composeRuntimeError (internal): fails with the Compose runtime's error for the
     * given message (app.lazy.ActionFunction case 5; never returns).
     */
    @JvmStatic
    fun v(message: Any?): Nothing = androidx.compose.runtime.composeRuntimeError(message.toString())
}
