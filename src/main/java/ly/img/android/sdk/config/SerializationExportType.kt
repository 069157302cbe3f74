package ly.img.android.sdk.config

import java.io.IOException

/**
 * Can be used to set the export type of the serialization.
 */
enum class SerializationExportType {
    /**
     * Result is a file-url.
     */
    FILE_URL,
    /**
     * Result is a JSON object.
     */
    OBJECT;

    /**
     * Inverse of forValue.
     */
    fun toValue(): String {
        return when (this) {
            FILE_URL -> "file-url"
            OBJECT -> "object"
        }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): SerializationExportType {
            // Only "file-url" and "object" are accepted. Anything else throws IOException.
            return when(value) {
                "file-url" -> FILE_URL
                "object" -> OBJECT
                else -> throw IOException("Cannot deserialize SerializationExportType")
            }
        }
    }
}
