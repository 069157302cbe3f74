package ly.img.android.sdk.config

import java.io.IOException

/**
 * Can be used to set the exported type of an image.
 */
enum class ImageExportType {
    /**
     * Result is a data-url.
     */
    DATA_URL,
    /**
     * Result is a file-url.
     */
    FILE_URL;

    /**
     * The serialized values are hyphenated, e.g. "data-url".
     */
    fun toValue(): String {
        return when (this) {
            DATA_URL -> "data-url"
            FILE_URL -> "file-url"
        }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): ImageExportType {
            // Underscore spellings such as "data_url" are not accepted and throw IOException.
            return when(value) {
                "data-url" -> DATA_URL
                "file-url" -> FILE_URL
                else -> throw IOException("Cannot deserialize ImageExportType")
            }
        }
    }
}
