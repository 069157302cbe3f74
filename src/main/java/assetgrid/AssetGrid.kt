package assetgrid

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.picker.ui.GridItemLambda
import app.picker.ui.SkeletonContent

/** What the asset grid shows for now: its content loading, or no content. */
enum class GridState {
    Loading,
    Empty,
}

/** The placeholder's look: the fill and shape of its cells, and the cells of a one-row placeholder. */
object GridStyles {
    @JvmField
    val placeholderBrush: Brush = SolidColor(Color(0x1F000000))

    @JvmField
    val placeholderShape: Shape = RoundedCornerShape(4.dp)

    /** Placeholder cells of a one-row grid: square skeleton cells as high as the row (GridItemLambda's list kind, 1). */
    @JvmField
    val rowContent: LazyListScope.() -> Unit = {
        items(6) { index ->
            GridItemLambda.GRID_ITEM(this, index, currentComposer, 0)
        }
    }
}

/** The slots of the placeholder list items (audio and text assets): the picker's skeleton lines and thumbnail (SkeletonContent). */
object GridComposables {
    @JvmField
    val audioHeadline: @Composable () -> Unit = {
        SkeletonContent.SHORT_LINE(currentComposer, 0)
    }

    @JvmField
    val audioLeading: @Composable () -> Unit = {
        SkeletonContent.THUMBNAIL(currentComposer, 0)
    }

    @JvmField
    val textHeadline: @Composable () -> Unit = {
        SkeletonContent.LONG_LINE(currentComposer, 0)
    }
}
