package content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Binding (README, "The Compose binding"): foundation-layout's BoxWithConstraints in compiled form
 * (render: modifier, content alignment, propagateMinConstraints, content, the change flags and
 * defaults mask), and the runtime's composableLambdaInstance that its measure block wraps the
 * content in (app.ui.compose4.ContentLambda kinds 0 and 1, DualContentLambda kind 0).
 */
object CommonContent {
    @JvmStatic
    fun render(
        modifier: Modifier, alignment: Alignment, propagateMinConstraints: Boolean, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = BoxWithConstraintsCalls.render(modifier, alignment, propagateMinConstraints, content, composer, changed, defaults)

    /** The block as a composable lambda without parameters (a Function2 of the composer and change flags). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun lambdaInstance(block: Any, tracked: Boolean, key: Int): @Composable () -> Unit =
        composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
}
