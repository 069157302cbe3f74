package ly.img.android.sdk.config

import java.io.IOException

/**
 * Can be used set how the trim should be applied.
 */
enum class ForceTrimMode(val value : String) {
    /**
     * Always show trimming.
     */
    ALWAYS("always"),
    /**
     * Never show trimming.
     */
    SILENT("silent"),
    /**
     * Show trimming only if needed.
     */
    IF_NEEDED("ifneeded");

    fun toValue(): String = value

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): ForceTrimMode {
            // An exact match is tried first, then the input with underscores removed, so
            // "if_needed" also gives IF_NEEDED.
            return values().find { it.value == value } ?:
                    values().find { it.value == value.replace("_", "") } ?:
                    throw IOException("Cannot deserialize ForceTrimMode")
        }
    }
}
