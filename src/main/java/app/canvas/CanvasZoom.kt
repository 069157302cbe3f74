package app.canvas

import app.editor.engine.block
import app.editor.engine.getFloat
import app.insets.EdgeInsets
import app.scene.assets.EngineInstance

/**
 * Zooms so that the page fits the canvas left free by [insets] (LayerPositionSync's refit): the
 * zoom level at which the page's width and height both fit the engine's surface less the insets.
 * Nothing changes while the surface or the page has no size.
 */
fun zoomPlacement(engine: EngineInstance, pageId: Int, insets: EdgeInsets) {
    val width = engine.surfaceWidth - insets.left - insets.right
    val height = engine.surfaceHeight - insets.top - insets.bottom
    val pageWidth = engine.block.getFloat(pageId, "width")
    val pageHeight = engine.block.getFloat(pageId, "height")
    if (width <= 0f || height <= 0f || pageWidth <= 0f || pageHeight <= 0f) {
        return
    }
    engine.sceneApi.setZoomLevel(minOf(width / pageWidth, height / pageHeight))
}
