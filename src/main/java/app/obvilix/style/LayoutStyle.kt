package app.obvilix.style

import android.graphics.Paint
import app.sticker.config.FontSpec

/**
 * How a line of a text design is set: its font, alignment, colour and line spacing. The third
 * constructor argument is the callers' defaults mask: the fields they leave out keep the values
 * below.
 */
open class LayoutStyle(
    @JvmField var font: FontSpec,
    @JvmField var align: Paint.Align?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    @JvmField
    var color: Int = -1

    @JvmField
    var lineSpacing: Float = 1f

    companion object {
        /** The system font, left aligned, with the defaults above (image-only lines use it). */
        @JvmField
        val DEFAULT = LayoutStyle(FontSpec.SYSTEM_FONT, null, 0)
    }
}
