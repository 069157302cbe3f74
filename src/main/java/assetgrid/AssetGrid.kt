package assetgrid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.picker.ui.GridItemLambda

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

/** The slots of the placeholder list items (audio and text assets). */
object GridComposables {
    @JvmField
    val audioHeadline: @Composable () -> Unit = {
        Box(Modifier.fillMaxWidth(0.6f).height(16.dp))
    }

    @JvmField
    val audioLeading: @Composable () -> Unit = {
        Box(Modifier.size(40.dp))
    }

    @JvmField
    val textHeadline: @Composable () -> Unit = {
        Box(Modifier.fillMaxWidth().height(24.dp))
    }
}
