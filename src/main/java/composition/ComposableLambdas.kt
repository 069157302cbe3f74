package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Binding (README, "The Compose binding"): a composable lambda made outside a composition. */
object ComposableLambdas {
    @JvmStatic
    fun composableLambda(block: Any, tracked: Boolean, key: Int): ComposableLambda =
        composableLambdaInstance(key, tracked, block)
}
