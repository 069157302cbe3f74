package common

import androidx.compose.runtime.Composer
import app.ui.compose.end

/** Compiled composables' helpers (app.actions2's card and timeline lambdas). */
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

    /**
     * The ends of a compiled layout, in the order that its starts opened them reversed: its content
     * group ([contentIsNode] false), its node ([nodeIsNode] true), the group of its locals and its own
     * group.
     */
    @JvmStatic
    fun endLayout(composer: Composer, contentIsNode: Boolean, nodeIsNode: Boolean, localsIsNode: Boolean, groupIsNode: Boolean) {
        composer.end(contentIsNode)
        composer.end(nodeIsNode)
        composer.end(localsIsNode)
        composer.end(groupIsNode)
    }
}
