/*
 * Video texture decoder that keeps a track and its composition operation, with filtering and
 * wrapping set at construction.
 */
package ly.img.android.pesdk.backend.operator.rox;

import app.util3.N_2;

import editor.VideoClip;

import app.video.texture.VideoTextureDecoder;

import video.Track;

public final class VideoCompositionTexture extends VideoTextureDecoder {

    public Track texture;
    public final RoxVideoCompositionOperation videoCompositionOperation;

    public VideoCompositionTexture(RoxVideoCompositionOperation videoCompositionOperation) {
        super();
        this.videoCompositionOperation = videoCompositionOperation;
        // GL_LINEAR filtering, GL_CLAMP_TO_EDGE wrapping
        setTexParameters(9729, 9729, 33071, 33071);
    }

    /**
     * Returns the stored track only when, cast to VideoClip, its source passes N_2.f against this
     * decoder's videoSource; otherwise null.
     */
    public final Track getMatchingTexture() {
        Track proxyTexture = this.texture;
        if (proxyTexture != null && N_2.f(((VideoClip) proxyTexture).source, videoSource)) {
            return proxyTexture;
        } else {
            return null;
        }
    }
}
