package ly.img.android.sdk.config

import java.io.IOException

/**
 * Defines a special action handled by the canvas.
 */
enum class MainCanvasAction(val value : String) {
    /**
     * A button used to redo the last action.
     */
    REDO("redo"),
    /**
     * A button used to undo the last action.
     */
    UNDO("undo"),
    /**
     * A button used to play/pause a video.
     */
    PLAY_PAUSE("playpause"),
    /**
     * A button used to mute/unmute a video.
     */
    SOUND_ON_OFF("soundonoff"),
    /**
     * A button used to remove the background
     */
    REMOVE_BACKGROUND("removebackground");

    fun toValue(): String = value

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): MainCanvasAction {
            // The exact value is tried first, then the input with underscores removed, so
            // "play_pause" gives PLAY_PAUSE. Matching is case-sensitive.
            return values().find { it.value.contentEquals(value) } ?:
                    values().find { it.value.contentEquals(value.replace("_", "")) } ?:
                    throw IOException("Cannot deserialize MainCanvasAction")
        }
    }
}
