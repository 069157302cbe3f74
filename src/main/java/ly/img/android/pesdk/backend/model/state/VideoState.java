package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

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
