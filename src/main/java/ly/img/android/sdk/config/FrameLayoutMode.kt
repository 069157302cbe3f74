/*
 * Lists the two frame layout modes, maps each to its PatchAlignment counterpart, and converts each
 * to and from a hyphenated configuration string.
 */
package ly.img.android.sdk.config

import ninepatch.PatchAlignment
import java.io.IOException

/**
 * Can be used to set the layout of a frame.
 */
enum class FrameLayoutMode {
    HORIZONTAL_INSIDE,

    VERTICAL_INSIDE;

    /**
     * Computed once per constant, on first read.
     */
    val native by lazy {
        when (this) {
            VERTICAL_INSIDE -> PatchAlignment.VerticalInside
            HORIZONTAL_INSIDE -> PatchAlignment.HorizontalInside
        }
    }

    fun toValue(): String {
        return when (this) {
            HORIZONTAL_INSIDE -> "horizontal-inside"
            VERTICAL_INSIDE -> "vertical-inside"
        }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): FrameLayoutMode {
            // Unknown strings throw IOException, including underscore forms such as
            // "horizontal_inside".
            return when(value) {
                "horizontal-inside" -> HORIZONTAL_INSIDE
                "vertical-inside" -> VERTICAL_INSIDE
                else -> throw IOException("Cannot deserialize FrameLayoutMode")
            }
        }
    }
}
