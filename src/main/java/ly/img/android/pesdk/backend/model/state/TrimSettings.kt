package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import app.settings.DelegateAccess
import app.settings.SettingsDelegate
import editor.SettingsCreator as InputText
import editor.LockMode
import license.ToolFeature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import kotlin.reflect.KProperty

/**
 * This setting stores the trim state, video start and length.
 */
open class TrimSettings constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    internal val forceTrimModeProperty =
        SettingsDelegate<LockMode>(
            this, LockMode.SILENT, LockMode::class.java, RevertStrategy.NONE, true,
            arrayOf<String>(), ToolFeature.TRIM, null, null, null, null
        )

    /**
     * Enforce the trim mode. Default is [LockMode.SILENT].
     */
    var forceTrimMode: LockMode
        get() = forceTrimModeProperty.getValue(this, ::forceTrimMode)
        set(value) {
            forceTrimModeProperty.setValue(this, ::forceTrimMode, value)
        }

    internal val muteStateProperty =
        SettingsDelegate<Boolean>(
            this, false, Boolean::class.javaObjectType, RevertStrategy.NONE, true,
            arrayOf("TrimSettings.MUTE_STATE"), null, null, null, null, null
        )

    /**
     * Define the mute state.
     */
    var isMuted: Boolean
        get() = muteStateProperty.getValue(this, ::isMuted)
        set(value) {
            muteStateProperty.setValue(this, ::isMuted, value)
        }

    /** The main menu's quick option 3 toggles the sound under this name: a second name of [isMuted]. */
    var isEnabled: Boolean
        get() = isMuted
        set(value) {
            isMuted = value
        }

    internal val allowEndFrameShiftingProperty =
        SettingsDelegate<Boolean>(
            this, false, Boolean::class.javaObjectType, RevertStrategy.NONE, true,
            arrayOf("TrimSettings.ALLOW_END_FRAME_SHIFTING"), null, null, null, null, null
        )

    /**
     * A flag that lets a new end time shift the start time along instead of clamping the end time.
     */
    var allowEndFrameShiftingValue: Boolean
        get() = allowEndFrameShiftingProperty.getValue(this, ::allowEndFrameShiftingValue)
        set(value) {
            allowEndFrameShiftingProperty.setValue(this, ::allowEndFrameShiftingValue, value)
        }

    internal val startTimeProperty =
        SettingsDelegate<Long>(
            this, 0L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
            arrayOf("TrimSettings.START_TIME"), ToolFeature.TRIM, null, null, null, null
        )

    /**
     * Start position in nanoseconds.
     */
    var startTimeValue: Long
        get() = startTimeProperty.getValue(this, ::startTimeValue)
        set(value) {
            startTimeProperty.setValue(this, ::startTimeValue, value)
        }

    /** [getTrimmedLength] under the property name that the composition operation reads. */
    val trimmedLength: Long
        @JvmName("trimmedLength") get() = getTrimmedLength()

    /**
     * The default of -1 means no end is set, and getEffectiveDuration then uses the full video
     * duration.
     */
    internal val endTimeProperty =
        SettingsDelegate<Long>(
            this, -1L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
            arrayOf("TrimSettings.END_TIME"), ToolFeature.TRIM, null, null, null, null
        )

    /**
     * End position in nanoseconds, values of 0 or below mean not set.
     */
    var endTimeValue: Long
        get() = endTimeProperty.getValue(this, ::endTimeValue)
        set(value) {
            endTimeProperty.setValue(this, ::endTimeValue, value)
        }


    /**
     * The default 500000000 ns is 0.5 s, the same floor that setMaxLength applies to the maximum.
     */
    internal val minimalLengthProperty =
        SettingsDelegate<Long>(
            this, 500000000L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, false,
            arrayOf("TrimSettings.MIN_TIME"), ToolFeature.TRIM, null, null, null, null
        )

    /**
     * Minimal length in nano seconds.
     */
    var minimalVideoLengthValue: Long
        get() = minimalLengthProperty.getValue(this, ::minimalVideoLengthValue)
        /**
         * Not writable from outside this class.
         */
        private set(value) {
            minimalLengthProperty.setValue(this, ::minimalVideoLengthValue, value)
        }

    internal val maximumLengthProperty =
        SettingsDelegate<Long>(
            this, -1L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, false,
            arrayOf("TrimSettings.MAX_TIME"), ToolFeature.TRIM, null, null, null, null
        )

    /**
     * Maximum length in nanoseconds.
     *
     * Defaults to -1 which means disabled.
     */
    var maximumVideoLengthInNanosecondsValue: Long
        get() = maximumLengthProperty.getValue(this, ::maximumVideoLengthInNanosecondsValue)
        /**
         * Only setMaxLength writes this, so a positive maximum is always at least 0.5 s.
         */
        private set(value) {
            maximumLengthProperty.setValue(this, ::maximumVideoLengthInNanosecondsValue, value)
        }

    /**
     * Negative values disable the maximum length, other values are raised to at least 0.5 seconds.
     */
    fun setMaxLength(maxLengthInNanoseconds: Long) {
        // Examples: -5 becomes -1, 200000000 becomes 500000000, and 2000000000 stays as it is.
        maximumVideoLengthInNanosecondsValue = if (maxLengthInNanoseconds < 0) {
            -1L
        } else {
            maxLengthInNanoseconds.coerceAtLeast(500000000L)
        }
    }

    /**
     * Without a feature the tool is always supported.
     */
    final override fun isToolSupported(feature: ToolFeature?): Boolean =
        if (feature != null) hasFeature(feature) else true

    /**
     * Sets the start time.
     * Unless end frame shifting is allowed, it is clamped so that the trimmed length
     * stays between [getMinTime] and [getMaxEndTime].
     *
     * @see setEndTimeClamped
     */
    fun setStartTime(startTime: Long) {
        var timeNano = startTime
        if (!allowEndFrameShiftingValue) {
            // The range comes from the current end, not from a new one. With an end of 8 s, a
            // minimum of 0.5 s and a maximum of 4 s, the start is kept within 4 s to 7.5 s.
            val currentDuration = getEffectiveDuration()
            val maxTimeUi = getMaxEndTime()
            val minTimeUi = getMinTime()
            timeNano = timeNano.coerceIn(
                (currentDuration - maxTimeUi).coerceAtLeast(0),
                (currentDuration - minTimeUi).coerceAtLeast(0)
            )
        }
        startTimeValue = timeNano
    }

    /**
     * Sets the end time.
     * Values of 0 or below are stored as they are. Otherwise the start time is shifted if end
     * frame shifting is allowed, else the end time is clamped so that the trimmed length stays
     * between [getMinTime] and [getMaxEndTime] and inside the video.
     *
     * @see setStartTime
     */
    fun setEndTimeClamped(endTime: Long) {
        // Unset values skip all clamping, and the write is skipped when the value is already
        // equal.
        if (endTime <= 0) {
            if (endTimeValue != endTime) {
                endTimeValue = endTime
            }
            return
        }

        if (allowEndFrameShiftingValue) {
            // Shift start and end at once
            val shift = endTime - getEffectiveDuration()
            startTimeValue = getTrimmedLength() + shift
            endTimeValue = endTime
        } else {
            val startTime = startTimeValue
            // A negative video duration is treated as unbounded.
            val originalVideoSize =
                getVideoDuration().takeIf { it >= 0 } ?: Long.MAX_VALUE
            val minTimeUi = getMinTime()
            val maxTimeUi = getMaxEndTime()

            // Example: with a start of 2 s, a minimum of 0.5 s, a maximum of 4 s and a 5 s video,
            // the end is kept within 2.5 s to 5 s, so 8 s becomes 5 s.
            val trimedEnd = endTime.coerceIn(
                (startTime + minTimeUi).coerceAtMost(originalVideoSize),
                (startTime + maxTimeUi).coerceAtMost(originalVideoSize)
            )

            endTimeValue = trimedEnd
        }
    }

    /**
     * Returns the duration of the video.
     */
    fun getVideoDuration(): Long {
        return getState(VideoState::class.java).getDurationNano()
    }

    /**
     * Returns the end time, clamped so that the trimmed length stays between
     * [getMinTime] and [getMaxEndTime].
     */
    fun getEffectiveDuration(): Long {
        // Durations of 0 or 1 are treated as unknown and leave the upper bound open.
        val maxLength = getVideoDuration().takeIf { it > 1 }
            ?: Long.MAX_VALUE

        val startTime = startTimeValue

        var endTime = endTimeValue
        if (endTime <= 0) {
            endTime = getVideoDuration()
            // When a maximum is set, this getter also writes the clamped end back, so later calls
            // find a stored end.
            if (maximumVideoLengthInNanosecondsValue != -1L) {
                endTimeValue = endTime
                setEndTimeClamped(endTime)
            }
        }

        return endTime.coerceIn(
            (getMinTime() + startTime).coerceAtMost(maxLength),
            (getMaxEndTime() + startTime).coerceAtMost(maxLength)
        )
    }

    /**
     * Returns the start time, clamped to the range allowed by [getEffectiveDuration].
     */
    fun getTrimmedLength(): Long {
        val end = getEffectiveDuration()
        // Example: with an end of 8 s, a minimum of 0.5 s and a maximum of 4 s, a stored start of
        // 1 s is returned as 4 s.
        return startTimeValue.coerceIn(
            (end - getMaxEndTime()).coerceAtLeast(0),
            (end - getMinTime()).coerceAtLeast(0)
        )
    }

    /**
     * Returns the length between the clamped start time and the end time.
     *
     * @see getTrimmedLength
     */
    fun getRemainingDuration(): Long {
        // Falls back to the full video duration when the effective end is 0 or below. An end of 8
        // s and a start of 4 s give 4 s.
        val duration: Long = getEffectiveDuration().takeIf { it > 0 }
            ?: getState(VideoState::class.java).getDurationNano()

        return duration - getTrimmedLength()
    }

    /**
     * Returns the minimum trim length in nanoseconds.
     */
    fun getMinTime(): Long = minimalVideoLengthValue

    /**
     * Returns the maximum trim length in nanoseconds, limited to the video duration.
     */
    fun getMaxEndTime(): Long {
        val maxTime = maximumVideoLengthInNanosecondsValue
        // A maximum of 0 or below means no limit. Example: a maximum of 20 s on a 10 s video gives
        // 10 s. Without a known duration (a photo) there is no limit, as getEffectiveDuration takes it.
        val duration = getVideoDuration().takeIf { it > 1 } ?: Long.MAX_VALUE
        return if (maxTime > 0) maxTime.coerceAtLeast(getMinTime()).coerceAtMost(duration)
        else duration
    }

    /** The force mode's and the minimal length's delegates under the compiled form's names (Java config classes). */
    @JvmField
    val G0 = DelegateAccess({ forceTrimMode }, { forceTrimMode = it })

    @JvmField
    val L0 = DelegateAccess({ minimalVideoLengthValue }, { minimalVideoLengthValue = it })

    /** [setMaxLength] under the name that the config classes call it by. */
    fun M(maxLengthInNanoseconds: Long) = setMaxLength(maxLengthInNanoseconds)

    public final override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /** The delegated properties, in the compiled form's order. */
        @JvmField
        val N0: Array<KProperty<*>> = arrayOf(
            TrimSettings::forceTrimMode, TrimSettings::isMuted, TrimSettings::allowEndFrameShiftingValue,
            TrimSettings::startTimeValue, TrimSettings::endTimeValue, TrimSettings::minimalVideoLengthValue,
            TrimSettings::maximumVideoLengthInNanosecondsValue,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TrimSettings> = InputText(19)
    }

}
