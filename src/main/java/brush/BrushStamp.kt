package brush

import android.graphics.Bitmap
import app.imaging.ImageTask
import painting.ChunkSpec

/** The scale a stamp is drawn at: brush sizes are relative, times this scale in pixels. */
class StampTransform(val scale: Double)

/**
 * A brush's stamp: a soft disc of the brush size (times the transform's scale) whose opaque core
 * follows the brush hardness; its bitmap is drawn once, on first use (ImageTask kind 15).
 */
class BrushStamp(val settings: ChunkSpec, val transform: StampTransform) {
    @JvmField
    val bitmap: Lazy<Bitmap> = lazy { ImageTask(this, 15).invoke() as Bitmap }

    /** The area that the stamp is drawn into (the brush preview's), its centre's offset from its corner, and its paint. */
    @JvmField
    var relativeContext: ly.img.android.pesdk.utils.RelativeContext? = null

    @JvmField
    val offsetX: Float = minOf((settings.size * transform.scale).toFloat(), 2048f)

    @JvmField
    val offsetY: Float = offsetX

    @JvmField
    val paint = android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG)
}
