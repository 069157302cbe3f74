package app.colorutil

import androidx.compose.ui.graphics.Color
import app.editor.engine.toArgbLong
import ly.img.engine.RGBAColor

/** The engine's RGBA colours and packed Compose colours, one to the other. */
object ColorConversions {
    @JvmStatic
    fun toColorLong(color: RGBAColor): Long = color.toArgbLong()

    @JvmStatic
    fun toRgbaColor(color: Long): RGBAColor = Color(color.toULong()).let { RGBAColor(it.red, it.green, it.blue, it.alpha) }
}
