/*
 * Holds the audio overlay's state in three settings delegates: the selected track, its start
 * position and its level, each tied to its own event name. Only the level has a custom accessor,
 * and it clamps values when they are written; clone and CREATOR return and rebuild instances of
 * this class.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.SettingsDelegate

open class AudioOverlaySettings(parcel: Parcel?) : ImglySettings(parcel) {

    constructor() : this(null)

    private val audioOverlayProperty = SettingsDelegate<AudioTrackAsset?>(
        this, null, AudioTrackAsset::class.java, RevertStrategy.NONE, true, arrayOf(
            "AudioOverlaySettings.AUDIO_OVERLAY_SELECTED"
        ), null, null, null, null, null
    )

    /**
     * The overlay's track; set to null when the overlay is removed.
     */
    var audioOverlay: AudioTrackAsset? by audioOverlayProperty


    /**
     * The start position of the audio overlay, in nanoseconds.
     */
    private val startTimeProperty = SettingsDelegate(
        this, 0L, Long::class.javaObjectType, RevertStrategy.NONE, true, arrayOf(
            "AudioOverlaySettings.START_TIME"
        ), null, null, null, null, null
    )

    /**
     * Defaults to 0 and is stored as given, with no range check.
     */
    var startInNanoseconds: Long by startTimeProperty


    /**
     * The audio level, kept between -1 and 1.
     */
    private val audioLevelProperty = SettingsDelegate(
        this, 0f, Float::class.javaObjectType, RevertStrategy.NONE, true, arrayOf(
            "AudioOverlaySettings.AUDIO_LEVEL"
        ), null, null, null, null, null
    )

    /**
     * Reads go straight to the delegate, so a value is clamped only when it is written through
     * this setter.
     */
    var audioLevelValue: Float
        get() = audioLevelProperty.getValue(this, AudioOverlaySettings::audioLevelValue)
        set(value) {
            // Keeps stored levels between -1 and 1: 1.5 is stored as 1, -3 as -1, and 0.4
            // unchanged.
            val safeRange = value.coerceIn(-1f, 1f)
            audioLevelProperty.setValue(this, AudioOverlaySettings::audioLevelValue, safeRange)
        }


    final override fun clone(): AudioOverlaySettings {
        return super.clone() as AudioOverlaySettings
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioOverlaySettings> = object : Parcelable.Creator<AudioOverlaySettings> {
            override fun createFromParcel(source: Parcel): AudioOverlaySettings = AudioOverlaySettings(source)

            override fun newArray(size: Int): Array<AudioOverlaySettings?> = arrayOfNulls(size)
        }
    }
}
