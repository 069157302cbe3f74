package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import app.settings.SettingsDelegate
import editor.SettingsCreator as InputText
import editor.PartsCallback
import editor.VideoClip
import composition.SettingsParcelable
import composition.Track
import license.ToolFeature
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.ColorItemList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * The settings that store all video parts of the composition.
 */
open class VideoCompositionSettings constructor(
    parcel: Parcel? = null,
) : ImglySettings(parcel) {
    /**
     * State lookups are deferred until first use instead of running during construction.
     */
    private val videoStateLazy = lazy { getState(VideoState::class.java) }
    private val trimSettingsLazy = lazy { getState(TrimSettings::class.java) }

    internal val videosProperty = SettingsDelegate<ColorItemList>(
        this,
        ColorItemList(0),
        ColorItemList::class.java,
        RevertStrategy.NONE,
        true,
        arrayOf<String>(),
        null,
        PartsCallback(this, 0),
        PartsCallback(this, 1),
        PartsCallback(this, 2),
        PartsCallback(this, 3)
    )

    /**
     * The parts of the composition.
     */
    val parts: ColorItemList by videosProperty

    /**
     * Fair mode grants the lock in roughly arrival order, so a steady stream of readers cannot
     * starve a writer.
     */
    val partsLock = ReentrantReadWriteLock(true)

    /** The part list's lock, under the lock action's and the clips' name. */
    val J0: ReentrantReadWriteLock
        get() = partsLock

    final override val isToolEnabled: Boolean get() {
        return hasFeature(ToolFeature.COMPOSITION)
    }


    /**
     * This method finds the part that is showing at [time].
     * You can set [clipOffset] to get the part that many places away from it.
     *
     * This method returns null if there is no such part.
     *
     * @see indexOfPartAt
     */
    fun findPartAt(
        time: Long,
        clipOffset: Int = 0,
        loop: Boolean = false,
        ignoreTrimming: Boolean = false
    ): Track? {
        // The index and the lookup run under one read lock, so an add or move cannot change the
        // list between them. The nested read in indexOfPartAt is allowed because the lock is
        // reentrant.
        partsLock.read {
            val currentPart = parts.getOrNull(
                indexOfPartAt(
                    clipOffset = clipOffset,
                    time = time,
                    loop = loop,
                    ignoreTrimming = ignoreTrimming
                )
            )
            return currentPart as Track?
        }
    }

    /**
     * The part at [timeInNano]: while seeking, the time wraps around in the trimmed range; paused,
     * it counts without the trimming.
     */
    fun findPartAtTime(timeInNano: Long, seek: Boolean, paused: Boolean = false): VideoClip? =
        findPartAt(timeInNano, 0, seek, paused) as VideoClip?

    /** [findPartAt] with the clip offset first, as the composition operation calls it. */
    fun findPartAt(clipOffset: Int, time: Long, loop: Boolean, ignoreTrimming: Boolean): VideoClip? =
        findPartAt(time, clipOffset, loop, ignoreTrimming) as VideoClip?

    /**
     * This method returns the index of the part that is showing at [time].
     * You can set [clipOffset] to get the index of the part that many places away from it.
     * With [loop], time and index wrap around inside the trimmed range.
     *
     * This method returns -1 if there is no such part.
     */
    fun indexOfPartAt(clipOffset: Int, time: Long, loop: Boolean, ignoreTrimming: Boolean): Int {
        partsLock.read {
            val trimSettings: TrimSettings = trimSettingsLazy.value

            // This is the clamped start time; with ignoreTrimming the range starts at 0.
            val trimLength = if (ignoreTrimming) 0L
            else trimSettings.getTrimmedLength()

            // Without a usable trimmed end, the range spans from the first to the last part.
            val filteredTime =
                trimSettings.getEffectiveDuration().takeIf { !ignoreTrimming && it >= 0 }
                    ?: ((parts.lastOrNull() as VideoClip?)?.endNano ?: 0L) -
                    ((parts.firstOrNull() as VideoClip?)?.getPrecedingDurationNano() ?: 0L)

            var offsetTime = time

            if (loop) {
                // The loop length is at least 1 so the modulo never divides by zero. Example: with
                // a start of 2 s and an end of 10 s, 13 s maps to (13-2)%8+2 = 5 s. Kotlin's %
                // keeps the sign of the dividend, so a time before the start stays below it.
                val loopTime = (filteredTime - trimLength).coerceAtLeast(1)
                offsetTime = (offsetTime - trimLength) % loopTime + trimLength
            } else {
                // Both bounds are inclusive.
                if (offsetTime < trimLength || filteredTime < offsetTime) {
                    return -1
                }
            }
            // Iterate over all VideoParts and add all lengths until we reach the targetTime.
            var startVideoClipIndex = -1
            var endVideoClipIndex = -1
            var targetIndex = -1
            var currentVideoLengthTime: Long = 0
            for (index in 0 until parts.size) {
                val videoPart = parts[index] as VideoClip
                // The first part whose endNano reaches the start time opens the range.
                if (videoPart.endNano >= trimLength && startVideoClipIndex == -1) {
                    startVideoClipIndex = index
                }
                // Parts are placed end to end by their accumulated lengths, not by their startNano
                // values.
                if (currentVideoLengthTime <= filteredTime) {
                    endVideoClipIndex = index
                }
                if (currentVideoLengthTime <= offsetTime) {
                    targetIndex = index
                }
                // Add the original length to the current video length time counter
                val durationTime =
                    if (videoPart.durationNano > 0) videoPart.durationNano - videoPart.offsetNano
                    else videoPart.source.fetchFormatInfo()?.durationInNano ?: 0L

                currentVideoLengthTime += durationTime
            }

            // Reached only with no parts, or with a time before zero.
            if (targetIndex < 0) {
                return -1
            }

            val targetIndexWithOffset =
                if (loop) {
                    // Calculate the loopedSize for offset
                    val loopedSize: Int = (endVideoClipIndex - startVideoClipIndex + 1)
                        .coerceAtLeast(1)

                    // Add the offset to targetIndex
                    (((targetIndex + clipOffset - startVideoClipIndex) % loopedSize) + loopedSize) % loopedSize + startVideoClipIndex
                } else {
                    targetIndex + clipOffset
                }


            // Without loop, an offset past either end of the range gives -1.
            if (startVideoClipIndex > targetIndexWithOffset
                || targetIndexWithOffset > endVideoClipIndex
            ) return -1
            return targetIndexWithOffset
        }
    }

    public fun moveVideoPart(videoClip: Track, position: Int) {
        partsLock.write {
            parts.remove(videoClip)
            parts.add(position, videoClip)
        }
        linkParts()
        // The event is sent after the write lock is released.
        dispatchEvent("VideoCompositionSettings.VIDEO_LIST_CHANGED", false)
    }

    /**
     * Adds the given [videoPart] into the composition.
     *
     * If the composition has no parts yet and no source is loaded, the source of the
     * [videoPart] becomes the loaded source.
     */
    fun addVideoPart(videoPart: SettingsParcelable) {
        // This runs before the feature check, so the first part sets the load source even without
        // COMPOSITION.
        if (parts.isEmpty()) {
            val loadSettings = getState(LoadSettings::class.java)
            if (loadSettings.source == null) {
                loadSettings.source = videoPart.source.uri
            }
        }

        if (!hasFeature(ToolFeature.COMPOSITION)) {
            // Nothing todo at this point
            return
        }

        // The back-reference is set before the part enters the list, so readers never see a part
        // without it.
        partsLock.write { parts.add(VideoClip(videoPart).apply { settings = this@VideoCompositionSettings }) }

        // Runs on every add: the start goes back to 0 and the end becomes unset.
        resetTrimForFirstPart(this)

        // Notify listeners about the change
        dispatchEvent("VideoCompositionSettings.VIDEO_ADDED", false)
        dispatchEvent("VideoCompositionSettings.VIDEO_LIST_CHANGED", false)
    }

    /**
     * Each lockRead needs a matching unlockRead on the same thread. Unlocking without holding the
     * lock throws IllegalMonitorStateException.
     */
    fun lockRead() {
        partsLock.readLock().lock()
    }

    fun unlockRead() {
        partsLock.readLock().unlock()
    }

    /** [lockRead] and [unlockRead] under the lock action's names. */
    fun acquirePartListReadLock() = lockRead()

    fun releasePartListReadLock() = unlockRead()

    final override fun hasChanges(): Boolean {
        val source: VideoSource? = getState(LoadState::class.java).getVideoSource()
        val clip: VideoClip? = parts.firstOrNull() as VideoClip?
        if (parts.size > 1) return true
        clip ?: return false

        return clip.source != source
                || clip.offsetNano != 0L
                || clip.durationNano != (clip.source.fetchFormatInfo()?.durationInNano ?: 0L)
    }

    final override fun onAttach() {
        super.onAttach()

        val loadState = getState(LoadState::class.java)
        val vs = loadState.getVideoSource()

        // A single part is created only for a non-empty loaded source when no parts exist yet.
        if (vs != null
            && vs.sourceType != VideoSource.SOURCE_TYPE.EMPTY
            && parts.size == 0
        ) {
            parts.add(
                VideoClip(
                    SettingsParcelable(
                        vs,
                        0L,
                        -1L
                    )
                )
            )
        }

        // Every part, including ones already in the list, points back to this settings object.
        for (e in parts) (e as VideoClip).settings = this
        linkParts()

        // Set to -1 when there are no parts.
        videoStateLazy.value.compositionEndNano = (parts.lastOrNull() as VideoClip?)?.endNano ?: -1L
    }

    /**
     * Links each part to its neighbours (VideoClip.previous and next), which place it on the
     * composition's time line: a part starts where the one before it ends.
     */
    private fun linkParts() {
        partsLock.write {
            for (index in 0 until parts.size) {
                val part = parts[index] as VideoClip
                part.previous = parts.getOrNull(index - 1) as VideoClip?
                part.next = parts.getOrNull(index + 1) as VideoClip?
            }
        }
    }

    public final override fun clone(): Any {
        return super.clone()
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCompositionSettings> = InputText(21)

        /**
         * Resets the trim settings and sets the composition end from the last part.
         */
        @JvmStatic
        fun resetTrimForFirstPart(videoCompositionSettings: VideoCompositionSettings) {
            videoCompositionSettings.linkParts()
            val mainSource = videoCompositionSettings.videoStateLazy.value
            // Example: a last part ending at 10000000000 ns gives 9999999999; with no parts it is
            // 1.
            mainSource.compositionEndNano = (
                videoCompositionSettings.parts.lastOrNull() as VideoClip?
            )?.let { mainVideoPart ->
                return@let mainVideoPart.endNano - 1
            } ?: 1L
            // The start is reset before the end, so its clamp uses the old end; the -1 end is then
            // stored without clamping.
            videoCompositionSettings.trimSettingsLazy.value.setStartTime(0L)
            videoCompositionSettings.trimSettingsLazy.value.setEndTimeClamped(-1L)
            videoCompositionSettings.dispatchEvent("VideoCompositionSettings.VIDEO_START_TIME", false)
        }
    }

}
