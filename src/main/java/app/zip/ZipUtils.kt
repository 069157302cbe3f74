package app.zip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import app.engine.EngineContext
import app.engine.asset.addLocalSource
import ly.img.engine.RGBAColor

/** Shared helpers; only the members that the cycle's files call. */
object ZipUtils {
    /** A packed Compose colour value (as RGBAColor.toColorLong packs it) as the engine's sRGB colour. */
    @JvmStatic
    fun toRgbaColor(color: Long): RGBAColor {
        val srgb = Color(color.toULong()).convert(ColorSpaces.Srgb)
        return RGBAColor(srgb.red, srgb.green, srgb.blue, srgb.alpha)
    }

    /** Adds an empty local source that picked files of the given mime types are added to (an upload source). */
    suspend fun registerUpload(api: EngineContext, sourceId: String, mimeTypes: List<String>) =
        api.addLocalSource(api, sourceId, emptyList(), null, null)
}
