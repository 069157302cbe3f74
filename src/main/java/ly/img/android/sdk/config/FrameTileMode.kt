package ly.img.android.sdk.config

import ninepatch.PatchFillMode
import java.io.IOException

/**
 * Can be used to set the fill mode of a 9-patch
 */
enum class FrameTileMode {
    /**
     * Fills the patch by repeating it.
     */
    REPEAT,
    /**
     * Fills the patch by stretching it.
     */
    STRETCH;

    /**
     * Computed once per constant on first access. Maps to the nine-patch fill mode of the same
     * name.
     */
    val native by lazy {
        when (this) {
            REPEAT -> PatchFillMode.Repeat
            STRETCH -> PatchFillMode.Stretch
        }
    }

    /**
     * Inverse of forValue.
     */
    fun toValue(): String {
        return when (this) {
            REPEAT -> "repeat"
            STRETCH -> "stretch"
        }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): FrameTileMode {
            // Matching is exact and case-sensitive, and unknown values throw IOException.
            return when(value) {
                "repeat" -> REPEAT
                "stretch" -> STRETCH
                else -> throw IOException("Cannot deserialize FrameTileMode")
            }
        }
    }
}
