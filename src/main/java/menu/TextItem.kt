/*
 * Shows a string resource as text in one of two styles. Mode 0 draws it as a white labelLarge
 * label with 8 dp of horizontal padding. Any other mode gives it at least 96 dp of width and tilts
 * it 4 degrees counter-clockwise, keeping the default colour and style.
 */
package menu

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import theme.ExtendedColorsCurrent as ExtendedColors

internal class TextItem(
  private val mode: Int,
  private val resId: Int,
) {
  @Composable
  fun renderText() {
    if (mode == 0) {
      Text(
        text = stringResource(resId),
        modifier = Modifier.padding(horizontal = 8.dp),
        color = ExtendedColors.current.white,
        style = MaterialTheme.typography.labelLarge,
      )
    } else {
      // The rotation changes only how the text is drawn, not its layout bounds, so the tilted
      // corners can spill outside the measured box.
      Text(
        text = stringResource(resId),
        modifier = Modifier.widthIn(min = 96.dp).rotate(-4f),
      )
    }
  }
}
