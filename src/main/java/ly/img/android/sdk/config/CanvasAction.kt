/*
 * Maps canvas actions to and from config strings that are stored on each constant. Reading accepts
 * the exact string, or the same string with underscores removed.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class CanvasAction(
    private val value: String
) {
    ADD(value = "add"),
    BRINGTOFRONT(value = "bringtofront"),
    DELETE(value = "delete"),
    FLIP(value = "flip"),
    INVERT(value = "invert"),
    REDO(value = "redo"),
    UNDO(value = "undo"),
    PLAY_PAUSE(value = "playpause"),
    SOUND_ON_OFF(value = "soundonoff");

    fun toValue(): String = value

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): CanvasAction {
            // Tries an exact match first.
            val result = values().firstOrNull { it.value == value }
            // Falls back to matching after removing underscores. For example, "play_pause" becomes
            // "playpause" and gives PLAY_PAUSE; a string that matches neither way throws
            // IOException.
            return result ?: values().firstOrNull { it.value == value.replace("_", "") }
            ?: throw IOException("Cannot deserialize CanvasAction")
        }
    }
}
