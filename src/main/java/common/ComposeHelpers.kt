package common

import androidx.compose.runtime.Composer

/** Compiled composables' helpers (app.actions2's card lambda). */
object ComposeHelpers {
    /**
     * The card button's click (the lambda kind [kind], 7), remembered in the composer's current slot:
     * it hands [action] the click (Unit).
     */
    @JvmStatic
    fun rememberInvoker(kind: Int, action: Function1<Any?, Any?>, composer: Composer): Any {
        val invoker: () -> Unit = { action.invoke(Unit) }
        composer.updateRememberedValue(invoker)
        return invoker
    }
}
