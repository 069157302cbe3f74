package ly.img.android.sdk.config

import java.io.IOException

/**
 * Can be used to set the exported image format
 */
@Suppress("EnumEntryName")
enum class ImageFormat {
    /**
     * HEIF image; exported as JPEG on Android.
     */
    IMAGE_HEIF,
    /**
     * Exports a JPEG image.
     */
    IMAGE_JPEG,
    /**
     * Exports a PNG image.
     */
    IMAGE_PNG,
    /**
     * TIFF image; exported as PNG on Android.
     */
    IMAGE_TIFF;

    /**
     * Values are MIME types. HEIF and TIFF are still parsed here, even though export replaces them
     * with JPEG and PNG.
     */
    fun toValue(): String {
        return when (this) {
            IMAGE_HEIF -> "image/heif"
            IMAGE_JPEG -> "image/jpeg"
            IMAGE_PNG -> "image/png"
            IMAGE_TIFF -> "image/tiff"
        }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): ImageFormat {
            // Only exact MIME strings match, so "image/jpg" and uppercase forms throw IOException.
            return when(value) {
                "image/heif" -> IMAGE_HEIF
                "image/jpeg" -> IMAGE_JPEG
                "image/png" -> IMAGE_PNG
                "image/tiff" -> IMAGE_TIFF
                else -> throw IOException("Cannot deserialize ImageFormat")
            }
        }
    }
}
