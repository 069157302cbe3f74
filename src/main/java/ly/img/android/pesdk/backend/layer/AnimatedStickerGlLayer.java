/*
 * Draws image stickers through GL and plays them as animations when the sticker's image is a GIF.
 * glSetup runs checkType to set the GIF flag from the current sticker config; for a GIF it loads a
 * GifTexture from the image's raw stream and sizes the sprite from it. getGlTexture then returns
 * that texture in place of the parent's. Each onDrawLayer moves the texture to the video state's
 * current time before the parent draws. Refreshes of a GIF go through loadGifTask, and everything
 * else falls back to ImageStickerRenderer.
 */
package ly.img.android.pesdk.backend.layer;

import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.annotation.Keep;

import app.settings.StateHandler;

import texture.GifTexture;
import app.video.texture.GlTexture2;

import request.RenderRequest;

import java.io.InputStream;

import ly.img.android.pesdk.backend.decoder.ImageSource.ImageFileFormat;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.utils.PictureCacheLoadTask;

@Keep
public class AnimatedStickerGlLayer
    extends ImageStickerRenderer {

    /**
     * Holds a meaningful value only after glSetup has called checkType; it is also cleared when
     * the raw stream cannot be opened.
     */
    boolean isGif;

    private final PictureCacheLoadTask loadGifTask;
    /**
     * Resolved on the first getVideoState call and reused afterwards.
     */
    private final Lazy videoState$delegate = LazyKt.lazy(new StateLookup(this, 2));
    private GifTexture gifTexture;


    public AnimatedStickerGlLayer(StateHandler stateHandler,
                                  ImageStickerLayerSettings settings
    ) {
        super(stateHandler, settings);
        loadGifTask = new GifStreamLoadTask(
            "AnimatedStickerGlLayer" + System.identityHashCode(null), this, settings);
    }

    /**
     * Static bridge that lets code outside this class call the parent's refresh, which the
     * override below replaces with scheduling loadGifTask.
     */
    public static final void access$refresh$s1326451599(AnimatedStickerGlLayer layer) {
        layer.super$refresh();
    }

    final void checkType() {
        isGif = getSettings()
                    .getCurrentStickerConfig().getImageSource().getImageFormat() ==
                ImageFileFormat.GIF;
    }

    private final VideoState getVideoState() {
        return ((VideoState) videoState$delegate.getValue());
    }

    @Override
    public void afterGlSetupDone() {
        // Once GL setup is done, a GIF sticker loads its content synchronously through
        // refreshSync.
        if (isGif) {
            refreshSync();
        }
    }

    public final GifTexture getGifTexture() {
        return gifTexture;
    }

    /**
     * The GIF texture is used only in GIF mode and only when it exists; otherwise the parent's
     * texture is returned.
     */
    @Override
    public GlTexture2 getGlTexture() {
        GlTexture2 gifTexture = this.gifTexture;
        if (!isGif) {
            gifTexture = null;
        }

        if (gifTexture == null) {
            gifTexture = super.getGlTexture();
        }
        return gifTexture;
    }

    /**
     * The GIF branch runs only when the parent setup succeeded. If no stream is available the
     * layer switches to non-GIF mode, but it is still marked as loaded and rendered, and the
     * method reports success.
     */
    @Override
    public boolean glSetup() {
        boolean result = super.glSetup();
        checkType();
        if (isGif && result) {
            InputStream inputStream = null;
            try {
                inputStream = getSettings().getCurrentStickerConfig().getImageSource().getRawStream();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (inputStream != null) {
                GifTexture texture = new GifTexture();
                texture.setTexParameters(9729, 9729, 33071, 33071);
                texture.load(inputStream);
                setSpriteWidth(texture.getWidth());
                setSpriteHeight(texture.getHeight());

                gifTexture = texture;
            } else {
                isGif = false;
            }

            setCacheLoading(false);

            setInitialTextureRendered(true);

            result = true;
        }
        return result;
    }

    @Override
    public void onDrawLayer(RenderRequest requested) {
        if (isGif) {
            // Negative positions are clamped to 0. Milliseconds are passed, e.g. 2500000 µs gives
            // 2500.
            long nowUs = Math.max(getVideoState().presentationTime / 1000L, 0L);

            // The texture is read into a local once, so a concurrent setGifTexture cannot swap it
            // between the null check and the update.
            GifTexture texture = gifTexture;
            if (texture != null) {
                texture.update(nowUs / 1000L, getVideoState().isPlaying());
            }
        }
        super.onDrawLayer(requested);
    }

    @Override
    public void refresh() {
        loadGifTask.schedule();
    }

    /**
     * For a GIF the load task runs on the calling thread and the method reports true whatever the
     * task did; other stickers use the parent's synchronous refresh.
     */
    @Override
    public boolean refreshSync() {
        boolean result;
        if (isGif) {
            loadGifTask.run();
            return true;
        } else {
            result = super.refreshSync();
        }
        return result;
    }

    public final void setGifTexture(GifTexture gifTexture) {
        this.gifTexture = gifTexture;
    }

    @Override
    public void setGlTexture(GlTexture2 value) {
        glTexture = value;
    }

    private void super$refresh() {
        super.refresh();
    }
}
