/*
 * Lists the adjustment tools and converts each one to and from a fixed lowercase string. toValue
 * and forValue are inverses, so a value written with toValue reads back to the same constant.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class AdjustmentTool {
    BLACKS,
    BRIGHTNESS,
    CLARITY,
    CONTRAST,
    EXPOSURE,
    GAMMA,
    HIGHLIGHTS,
    SATURATION,
    SHADOWS,
    SHARPNESS,
    TEMPERATURE,
    WHITES;

    /**
     * Every constant has a branch here, so adding a constant without a string makes the when
     * non-exhaustive and fails to compile.
     */
    fun toValue(): String = when (this) {
        BLACKS -> "blacks"
        BRIGHTNESS -> "brightness"
        CLARITY -> "clarity"
        CONTRAST -> "contrast"
        EXPOSURE -> "exposure"
        GAMMA -> "gamma"
        HIGHLIGHTS -> "highlights"
        SATURATION -> "saturation"
        SHADOWS -> "shadows"
        SHARPNESS -> "sharpness"
        TEMPERATURE -> "temperature"
        WHITES -> "whites"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "brightness" gives BRIGHTNESS, while
         * "Brightness" or any unknown string throws IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): AdjustmentTool = when (value) {
            "blacks" -> BLACKS
            "brightness" -> BRIGHTNESS
            "clarity" -> CLARITY
            "contrast" -> CONTRAST
            "exposure" -> EXPOSURE
            "gamma" -> GAMMA
            "highlights" -> HIGHLIGHTS
            "saturation" -> SATURATION
            "shadows" -> SHADOWS
            "sharpness" -> SHARPNESS
            "temperature" -> TEMPERATURE
            "whites" -> WHITES
            else -> throw IOException("Cannot deserialize AdjustmentTool")
        }
    }
}
