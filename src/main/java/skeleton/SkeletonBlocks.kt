package skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import assetgrid.GridStyles

/** A skeleton block: the modifier's area in the asset grid's placeholder fill and shape. */
@Composable
fun SkeletonBox(modifier: Modifier) {
    Box(modifier.clip(GridStyles.placeholderShape).background(GridStyles.placeholderBrush))
}
