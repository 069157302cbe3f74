package colorpicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A colour picker (ColorPicker.picker): a swatch of [color] and a slider for each of red, green and
 * blue, and alpha when [showAlpha]; each move sends the new colour (packed, as graphics.Color's Long)
 * to [onColorChange], the end of a move calls [onPick].
 */
@Composable
fun ColorPickerCall(
    modifier: Modifier?,
    color: Long,
    showAlpha: Boolean,
    onColorChange: (Any?) -> Unit,
    onPick: () -> Unit,
) {
    val current = Color(color.toULong())
    Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        Box(
            modifier = Modifier.fillMaxWidth().height(48.dp).padding(vertical = 8.dp)
                .background(current, RoundedCornerShape(8.dp)),
        )
        val channels = if (showAlpha) listOf("R", "G", "B", "A") else listOf("R", "G", "B")
        for (channel in channels) {
            val value = when (channel) {
                "R" -> current.red
                "G" -> current.green
                "B" -> current.blue
                else -> current.alpha
            }
            Text(text = channel)
            Slider(
                value = value,
                onValueChange = { v ->
                    val next = when (channel) {
                        "R" -> current.copy(red = v)
                        "G" -> current.copy(green = v)
                        "B" -> current.copy(blue = v)
                        else -> current.copy(alpha = v)
                    }
                    onColorChange(next.value.toLong())
                },
                onValueChangeFinished = onPick,
            )
        }
    }
}
