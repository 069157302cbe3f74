package initializers;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.ui.panels.item.f0_2;
import ly.img.android.sdk.config.AssetURI;
import ly.img.android.sdk.config.VideoClip;

/**
 * Builds the list item of a configured video clip: its id, the video at its URI and the thumbnail
 * at its thumbnail URI (none without one). A clip without an id or a video URI is refused.
 */
public final class VideoItemInitializer implements Function0<f0_2> {
    public final VideoClip clip;

    public VideoItemInitializer(VideoClip clip) {
        this.clip = clip;
    }

    @Override
    public f0_2 invoke() {
        String identifier = clip.getIdentifier();
        if (identifier == null) {
            throw new RuntimeException("VideoClip needs a identifier");
        }
        AssetURI videoURI = clip.getVideoURI();
        Uri videoUri = videoURI != null ? videoURI.getUri() : null;
        if (videoUri == null) {
            throw new RuntimeException("VideoClip needs a videoURI");
        }
        AssetURI thumbnailURI = clip.getThumbnailURI();
        Uri thumbnailUri = thumbnailURI != null ? thumbnailURI.getUri() : null;
        return new f0_2(identifier, VideoSource.create(videoUri), thumbnailUri != null ? ImageSource.create(thumbnailUri) : null);
    }
}
