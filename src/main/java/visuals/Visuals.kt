package visuals

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.assets.model.AssetType
import app.compose.util.AppHelpers
import assetgrid.GridState

/** The asset screens' look: a section's empty state and a coloured background. */
object Visuals {
    /**
     * An asset section with no assets (AssetGrid): the grid placeholder in its empty state, with
     * its message (AppHelpers.AssetGridPlaceholder; changed holds assetType's slot at 0, the
     * placeholder takes it at slot 1; showGrid left to its default).
     */
    @JvmStatic
    fun emptyState(assetType: AssetType, composer: Composer, changed: Int) =
        AppHelpers.AssetGridPlaceholder(GridState.Empty, assetType, false, composer, 6 or ((changed shl 3) and 0x70), 4)

    /** Modifier.background in the colour (packed Long) and shape. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
