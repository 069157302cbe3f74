package app.canvas

import app.insets.EdgeInsets
import asset.AssetType

/**
 * The editor canvas's layout: the insets it keeps free, the type of the sheet open over it (null
 * when none) and whether its scene has loaded.
 */
data class CanvasLayoutState(
    val insets: EdgeInsets,
    val sheetType: AssetType?,
    val isLoaded: Boolean,
)
