/*
 * Builds the close-icon button's content as a composable lambda and invokes it directly with a
 * caller-supplied composer and change flags, so callers without a composition of their own can
 * draw it.
 */
package buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The icon button that app.ui.compose4.ContentLambda (kind 16) restarts: material3's IconButton with a close icon. */
object ActionButtons {
    @JvmStatic
    fun iconButton(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            IconButton(onClick = onClick, modifier = modifier) { Icon(Icons.Filled.Close, null) }
        }
        // The cast exposes the lambda's composer and change-flag parameters, so they can be passed
        // by hand.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
