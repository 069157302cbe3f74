/*
 * Loads a sticker's GIF frames into the GIF texture of its AnimatedStickerGlLayer. It runs as a
 * PictureCacheLoadTask. After checkType, a GIF layer whose setup is done gets its raw image stream
 * loaded into the texture, and its sprite size set to the GIF frame size. If no stream or texture
 * is available, the layer is marked as not a GIF. That branch, like the non-GIF case, calls
 * AnimatedStickerGlLayer.access$refresh$s1326451599 instead.
 */
package ly.img.android.pesdk.backend.layer;

import texture.GifTexture;

import java.io.InputStream;

import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.utils.PictureCacheLoadTask;

/**
 * A task that loads the raw GIF stream of a sticker into the GIF texture of its layer.
 *
 * @see AnimatedStickerGlLayer
 */
public final class GifStreamLoadTask extends PictureCacheLoadTask {
    public final AnimatedStickerGlLayer layer;
    public final ImageStickerLayerSettings settings;

    public GifStreamLoadTask(String groupId, AnimatedStickerGlLayer layer, ImageStickerLayerSettings settings) {
        super(groupId, 0);
        this.layer = layer;
        this.settings = settings;
    }

    @Override
    public final void run() {
        AnimatedStickerGlLayer layer = this.layer;
        layer.checkType();
        if (layer.isGif) {
            // A GIF layer whose setup is not yet done is left untouched by this run.
            if (layer.isSetupDone()) {
                GifTexture gifTexture = layer.getGifTexture();
                InputStream inputStream = null;
                try {
                    inputStream = settings.getCurrentStickerConfig().getImageSource().getRawStream();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (inputStream != null && gifTexture != null) {
                    gifTexture.loadStream(inputStream);
                    layer.setSpriteWidth(gifTexture.frameWidth);
                    layer.setSpriteHeight(gifTexture.frameHeight);
                } else {
                    // Cleared so that later checks of isGif do not treat this layer as a GIF.
                    layer.isGif = false;
                    AnimatedStickerGlLayer.access$refresh$s1326451599(layer);
                }
            }
        } else {
            AnimatedStickerGlLayer.access$refresh$s1326451599(layer);
        }
    }
}
