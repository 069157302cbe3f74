package paints

import android.graphics.Paint
import app.imaging.ImageTask

/** The fill colour of a paint source. */
class FillConfig(val color: Int)

/** Gives the solid fill paint of [config]'s colour, made once (ImageTask kind 26). */
class FillPaintSource(val config: FillConfig) {
    val paint: Paint by lazy { ImageTask(this, 26).invoke() as Paint }
}
