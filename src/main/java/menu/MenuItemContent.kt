/*
 * Draws a menu item's icon in one of two ways. Mode 0 draws a 40 dp circle with the icon centred;
 * when selected, the circle is filled white and the icon is tinted purple, otherwise the circle is
 * transparent and the icon white. The label resource serves only as the icon's content
 * description. Any other mode hands the icon, label and selection to e_2.a.
 */
package menu

import androidx.camera.extensions.internal.sessionprocessor.e_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.ExtendedColorsCurrent as ExtendedColors

internal class MenuItemContent(
  private val mode: Int,
  private val model: ImageVector,
  private val labelRes: Int,
  private val selected: Boolean,
) {
  @Composable
  fun renderContent() {
    if (mode == 0) {
      // clip comes before background, so the fill is drawn inside the circle rather than across
      // the square bounds.
      Box(
        modifier = Modifier
          .size(40.dp)
          .clip(CircleShape)
          .background(if (selected) ExtendedColors.current.white else Color.Transparent),
        content = {
          Icon(
            imageVector = model,
            contentDescription = stringResource(labelRes),
            modifier = Modifier.align(Alignment.Center),
            tint = if (selected) ExtendedColors.current.purple else ExtendedColors.current.white,
          )
        },
      )
    } else {
      e_2.a(model, labelRes, selected)
    }
  }
}
