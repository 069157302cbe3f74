/*
 * Fills a RowScope with an 18dp add icon followed by a text label in the theme's labelLarge style,
 * spaced 8dp from the icon.
 */
package ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.components.AssetsUiIcons as AssetsUiKt

object TextButtonContent {
  @Composable
  fun RowScope.TextButtonContent() {

    // The null contentDescription leaves the icon out of accessibility text, so the Text beside it
    // is what gets read.
    Icon(
      imageVector = AssetsUiKt.getAddIcon(),
      contentDescription = null,
      modifier = Modifier.size(18.dp),
    )
    Text(
      text = stringResource(2131886372),
      modifier = Modifier.padding(start = 8.dp),
      style = MaterialTheme.typography.labelLarge,
    )
  }
}
