/*
 * Provides a four-argument item content lambda that draws nothing. It is shared as one INSTANCE
 * because it holds no state.
 */
package app.editor.items

import app.ui.compose.Composer
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import functions.ComposeFunction4
import swap.SwappableItemScope

class SwapItemLambda(arity: Int) : Lambda<Unit>(arity),
    ComposeFunction4<SwappableItemScope, Boolean, Composer, Int, Unit> {
    // Placeholder slot content: draws nothing.
    override fun invoke(scope: SwappableItemScope, selected: Boolean, composer: Composer, flags: Int): Unit {
        return Unit
    }

    companion object {
        /**
         * Built with arity 4 to match the four parameters of invoke.
         */
        @JvmField
        val INSTANCE: SwapItemLambda = SwapItemLambda(4)
    }
}
