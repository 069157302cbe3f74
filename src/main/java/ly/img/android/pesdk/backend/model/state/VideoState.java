package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

import editor.VideoClip;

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
    private boolean playing;

    public final boolean isPlaying() {
        return playing;
    }

    /** Starts or stops playback and tells the listeners (VIDEO_START / VIDEO_STOP) if it changed. */
    public final void setPlaying(boolean playing, boolean sync) {
        if (this.playing != playing) {
            this.playing = playing;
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

    /**
     * Whether a frame follows the one on screen: its time is before the end of the composition, or
     * of the video without parts (an export draws frames while this holds).
     */
    public final boolean getHasNextFrame() {
        long end = compositionEndNano >= 0 ? compositionEndNano : getDurationNano();
        return presentationTime < end;
    }

    /**
     * The duration of the video in nanoseconds; -1 without a source or when the container tells
     * none.
     */
    public final long getDurationNano() {
        Uri source = getStateModel(LoadSettings.class).getSource();
        VideoSource.FormatInfo info = source != null ? VideoSource.create(source).fetchFormatInfo() : null;
        return info != null ? info.durationInNanoseconds : -1L;
    }
}
