package M5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** Binding (README, "The Compose binding"): material icons under M5.j_2: w the check mark. */
object j_2 {
    fun w(): ImageVector = Icons.Filled.Check

    /**
     * AnimatedContent(target, modifier, transitionSpec, alignment, label) in compiled form (the
     * composer passed by hand).
     */
    fun c(
        target: Int,
        modifier: androidx.compose.ui.Modifier,
        transitionSpec: androidx.compose.animation.AnimatedContentTransitionScope<Int>.() -> androidx.compose.animation.ContentTransform,
        alignment: androidx.compose.ui.Alignment,
        label: String?,
        content: @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(Int) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.animation.AnimatedContent(target, modifier, transitionSpec, alignment, label ?: "AnimatedContent", content = content)
        }
        @Suppress("UNCHECKED_CAST")
        (body as Any as Function2<androidx.compose.runtime.Composer, Int, Any?>)(composer, 0)
    }

    /** A TextButton with a leading icon and its label (the Done button), the composer passed by hand. */
    fun q(
        label: String,
        onClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier?,
        icon: ImageVector,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.TextButton(onClick, modifier ?: androidx.compose.ui.Modifier) {
                androidx.compose.material3.Icon(icon, null)
                androidx.compose.material3.Text(label)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Any as Function2<androidx.compose.runtime.Composer, Int, Any?>)(composer, 0)
    }
}
