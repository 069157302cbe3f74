/*
 * Names the focus lens types and converts each to and from its lowercase configuration string.
 * toValue and forValue are exact inverses for all five constants.
 */
package ly.img.android.sdk.config

import java.io.IOException

/**
 * Defines a focus tool.
 */
enum class FocusTool {
    /**
     * Gaussian focus lens.
     */
    GAUSSIAN,
    /**
     * Linear focus lens.
     */
    LINEAR,
    /**
     * Mirrored focus lens.
     */
    MIRRORED,
    /**
     * No focus lens.
     */
    NONE,
    /**
     * Radial focus lens.
     */
    RADIAL;

    fun toValue(): String {
        return when (this) {
            GAUSSIAN -> "gaussian"
            LINEAR -> "linear"
            MIRRORED -> "mirrored"
            NONE -> "none"
            RADIAL -> "radial"
        }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): FocusTool {
            // Matching is exact and case-sensitive. Any other string, such as "Linear", throws
            // IOException instead of returning a default.
            return when(value) {
                "gaussian" -> GAUSSIAN
                "linear" -> LINEAR
                "mirrored" -> MIRRORED
                "none" -> NONE
                "radial" -> RADIAL
                else -> throw IOException("Cannot deserialize FocusTool")
            }
        }
    }
}
