package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

import editor.VideoClip;

import kotlin.Lazy;
import kotlin.LazyKt;

import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

/**
 * The state of the video that {@link LoadSettings} names.
 */
public class VideoState extends ImglyState {
    /**
     * The end of the composition in nanoseconds; -1 without parts.
     */
    public long compositionEndNano = -1L;

    /** The clip that the composition tools work on; null when none is picked. */
    public VideoClip selectedVideo;
    /** The time of the frame on screen, in nanoseconds. */
    public long presentationTime;
    /** The time that playback was last sent to, in nanoseconds. */
    public long seekTime;
    /** Set while the user drags through the video (by touch: isSeekingTouch). */
    public boolean isSeeking;
    public boolean isSeekingTouch;
    /** The video's start in the composition, in nanoseconds (nothing places it later: 0). */
    public long startTimeInNano;
    /** The video's trim settings (its trimmed length), looked up on first use. */
    public final Lazy trimSettingsDelegate = LazyKt.lazy(() -> getStateModel(TrimSettings.class));
    /** Whether enabled layers are drawn outside the video's range (SpriteLayer); shown unless set off. */
    public boolean showLayers = true;
    /** Where the audio overlay's window starts on the video's time line, in nanoseconds (none given: 0). */
    public long startOffset;
    private boolean playing;
    /** Whether the frame at the playback time has loaded (or another part follows it). */
    public boolean partLoaded;
    /** Whether the composition plays once its first frame has loaded (while playback is on). */
    public boolean playOnStart = true;
    /** Whether the playback clock goes back to 0 once the first frame has loaded. */
    public boolean needsReset;
    /** The part to show and preload while seeking, in place of the one at the playback time; null for that one. */
    public VideoClip preloadPart;
    /** The clock that playback runs on; it holds while playback is off. */
    public final PlaybackTimer playbackTimer = new PlaybackTimer();

    /** Whether playback is off. */
    public final boolean getPaused() {
        return !playing;
    }

    /** The state of the loaded source. */
    public final LoadState getLoadState() {
        return getStateModel(LoadState.class);
    }

    public final boolean isPlaying() {
        return playing;
    }

    /** Starts or stops playback and tells the listeners (VIDEO_START / VIDEO_STOP) if it changed. */
    public final void setPlaying(boolean playing, boolean sync) {
        if (this.playing != playing) {
            this.playing = playing;
            playbackTimer.setPause(!playing);
            dispatchStateChange(playing ? "VideoState.VIDEO_START" : "VideoState.VIDEO_STOP", sync);
        }
    }

    public final void startPlayback() {
        setPlaying(true, false);
    }

    public final void stopPlayback() {
        setPlaying(false, false);
    }

    /** Sends playback to timeNano and tells the listeners (SEEK). */
    public final void seekTo(long timeNano) {
        seekTime = timeNano;
        dispatchStateChange("VideoState.SEEK", false);
    }

    /** Tells the listeners the frame on screen again (PRESENTATION_TIME), as after a seek ends. */
    public final void update() {
        dispatchStateChange("VideoState.PRESENTATION_TIME", false);
    }

    /**
     * Whether a frame follows the one on screen: its time is before the end of the composition, or
     * of the video without parts (an export draws frames while this holds).
     */
    public final boolean getHasNextFrame() {
        long end = compositionEndNano >= 0 ? compositionEndNano : getDurationNano();
        return presentationTime < end;
    }

    /**
     * The duration of the video in nanoseconds: the composition's end once its parts are set (1,
     * unknown, for none), else the loaded video's; -1 without a source or when the container tells
     * none.
     */
    public final long getDurationNano() {
        if (compositionEndNano > 0) {
            return compositionEndNano;
        }
        Uri source = getStateModel(LoadSettings.class).getSource();
        VideoSource.FormatInfo info = source != null ? VideoSource.create(source).fetchFormatInfo() : null;
        return info != null ? info.durationInNanoseconds : -1L;
    }
}
