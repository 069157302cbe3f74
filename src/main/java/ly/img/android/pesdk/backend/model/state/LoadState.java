package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

import license.SettingsMode;

import geometry.Dimensions;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

/**
 * The state of the source that {@link LoadSettings} names: its size, read from the source on first
 * use.
 */
public class LoadState extends ImglyState {
    private Dimensions sourceSize;
    /**
     * What the loader found the source to be: 1 not probed yet, 2 broken (or none), 3 an image,
     * 4 a video.
     */
    private int sourceType = 1;

    public final int getSourceType() {
        return sourceType;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * The size of the source as it shows (a quarter turn swaps width and height); empty without a
     * source. An empty size is read again on the next call.
     */
    public final synchronized Dimensions getSourceSize() {
        if (sourceSize == null || sourceSize.width <= 0 || sourceSize.height <= 0) {
            Uri source = getStateModel(LoadSettings.class).getSource();
            sourceSize = source != null ? ImageSource.create(source).getSize() : Dimensions.EMPTY;
        }
        return sourceSize;
    }

    /** The source's size ({@link #getSourceSize()}). */
    public final Dimensions getSize() {
        return getSourceSize();
    }

    public final Dimensions getImageSize() {
        return getSourceSize();
    }

    /** The image and video that the loader probed the source as (WorkRunnable sets them). */
    private ImageSource imageSource;
    private VideoSource videoSource;

    /**
     * The image of the source: the one the loader probed, else made from the source; null without
     * a source.
     */
    public final ImageSource getImageSource() {
        if (imageSource != null) {
            return imageSource;
        }
        Uri source = getStateModel(LoadSettings.class).getSource();
        return source != null ? ImageSource.create(source) : null;
    }

    public final void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    /**
     * The video of the source: the one the loader probed, else made from the source in the video
     * editor; null without a source, and in the photo editor (its source is an image, and its
     * composition holds no clip).
     */
    public final VideoSource getVideoSource() {
        if (videoSource != null) {
            return videoSource;
        }
        Uri source = getStateModel(LoadSettings.class).getSource();
        return source != null && getMode() != SettingsMode.PESDK ? VideoSource.create(source) : null;
    }

    public final void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
    }
}
