package ly.img.android.sdk.config

import java.io.IOException

/**
 * Defines custom frame actions.
 */
enum class FrameAction {
    /**
     * Modifies the frame opacity.
     */
    OPACITY,
    /**
     * Replaces the frame with another.
     */
    REPLACE,
    /**
     * Modifies the frame width.
     */
    WIDTH;

    /**
     * Inverse of forValue.
     */
    fun toValue(): String {
        return when (this) {
            OPACITY -> "opacity"
            REPLACE -> "replace"
            WIDTH -> "width"
        }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): FrameAction {
            // Matching is exact and case-sensitive, and unknown values throw IOException.
            return when(value) {
                "opacity" -> OPACITY
                "replace" -> REPLACE
                "width" -> WIDTH
                else -> throw IOException("Cannot deserialize FrameAction")
            }
        }
    }
}
