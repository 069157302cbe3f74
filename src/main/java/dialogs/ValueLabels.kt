package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.editor.items.ColorLabelLambda

/**
 * A timeline entry's value label (app.editor.items.DelegatingLambda, kind 0): the duration as
 * ColorLabelLambda draws it, on a dimmed rounded box.
 */
@Composable
fun ValueLabel(duration: Long, modifier: Modifier) {
    Box(modifier.background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(4.dp))) {
        ColorLabelLambda(duration).invoke(currentComposer, 0)
    }
}
