/*
 * Captures the arguments for an ImageCard and passes them through in the same order when
 * renderButton composes, so each field maps to one ImageCard parameter.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

class ButtonContent(
    private val modifier: Modifier,
    private val label: String,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val elevation: Float,
    private val contentScale: ContentScale,
    private val enabled: Boolean,
    private val alpha: Float
) {
    @Composable
    fun renderButton() {
        ImageCard(modifier, label, onClick, onLongClick, elevation, contentScale, enabled, alpha)
    }
}
