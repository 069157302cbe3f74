/*
 * Loads the current sticker's image and paints it into the sticker layer's canvas texture, scaled
 * to the layer's target cache size. run takes the lock, captures the sticker config, calls
 * renderInitialTexture, clears the cache-loading flag, posts the dimension task to the main
 * handler and requests a render. renderInitialTexture also records the source size and the maximum
 * cache size, and starts segmentation from a smaller mask bitmap when the layer asks for it. A
 * missing config, a missing bitmap or an unavailable canvas flags the layer incomplete.
 */
package ly.img.android.pesdk.backend.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import license.AppContext;

import app.imaging.ImageTask;

import app.matrix.FloatRect;

import geometry.Dimensions;

import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;

import app.video.texture.GlCanvasTexture;
import app.video.texture.GlTexture2;

import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.PictureCacheLoadTask;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class InitialTextureTask extends PictureCacheLoadTask {

    public final ImageStickerRenderer layer;
    /**
     * No anti-aliasing, but filtering is on, so the bitmap is smoothly scaled when stretched to
     * the target size.
     */
    public final Paint paint;

    /**
     * Set in run and read by renderInitialTexture; when it is null, rendering stops and the layer
     * is flagged incomplete.
     */
    public ImageStickerAsset sourceHolder;
    public final ReentrantLock lock = new ReentrantLock();

    public InitialTextureTask(ImageStickerRenderer layer) {
        super(layer.getRenderTaskID());
        this.layer = layer;

        Paint paint = new Paint();
        paint.setAntiAlias(false);
        paint.setFilterBitmap(true);
        this.paint = paint;
    }

    @Override
    public final synchronized void run() {
        //noinspection LockAcquiredButNotSafelyReleased
        lock.lock();
        final ImageStickerRenderer layer = this.layer;
        // The lock is released in the finally, but an exception skips the flag reset, the posted
        // task and the render.
        try {
            sourceHolder = layer.getSettings().getCurrentStickerConfig();

            renderInitialTexture();

            layer.setCacheLoading(false);
            ThreadUtils.mainHandler.post(layer.getSetImageDimensionTask());
            layer.render();
        } finally {
            lock.unlock();
        }
    }

    public final synchronized void renderInitialTexture() {
        final GlTexture2 glTexture = layer.getGlTexture();
        final GlCanvasTexture imageTexture;

        // Only a GlCanvasTexture can be painted; any other texture makes this return without
        // changing anything.
        if (glTexture instanceof GlCanvasTexture) {
            imageTexture = (GlCanvasTexture) glTexture;
        } else {
            imageTexture = null;
        }

        if (imageTexture == null) {
            return;
        }
        // The pixel budget is never below CACHE_THRESHOLD.
        long targetTextureSize = Math.max(
                layer.getLoadCachePixelSize(),
                ImageStickerRenderer.CACHE_THRESHOLD);

        ImageStickerAsset sourceHolder = this.sourceHolder;
        if (sourceHolder == null) {
            // To make it less complicated I prefer to flag this as incomplete and return
            layer.flagAsIncomplete();
            return;
        }

        ImageSource imageSource = sourceHolder.getImageSource();
        Context context = layer.getStateHandler().context;
        imageSource.setContext(
                // Fall back to the application context if the state handler holds none.
                context == null ? AppContext.getContext() : context);

        Dimensions sourceSize = imageSource.getSize();
        int[] dimension = {sourceSize.width, sourceSize.height};

        layer.setSourceSize(dimension[0], dimension[1]);
        // Vector sources get an unbounded cache size; raster sources are limited to their own
        // pixel count.
        layer.setMaxCachePixelSize(
                imageSource.isVector() ? Long.MAX_VALUE : (long) Math.ceil(dimension[0] * dimension[1]));

        double imageRatio = (double) dimension[0] / (double) dimension[1];

        // The target size keeps the image ratio, limited to 2048 per side.
        int targetWidth = Math.min((int) Math.sqrt(targetTextureSize * imageRatio), 2048);
        int targetHeight = Math.min((int) Math.sqrt(targetTextureSize / imageRatio), 2048);

        Bitmap bitmap = imageSource.getBitmap(targetWidth, targetHeight, true);
        boolean rendered = false;
        if (bitmap != null) {

            if (layer.segmentationNeedUpdate) {
                float ratio = sourceSize.width / (float) sourceSize.height;
                // The shorter side is scaled to MASK_SIZE_IN_PIXEL, and the scale is clamped at 1,
                // so the mask is never larger than the source.
                float maskScale = ratio < 1 ? sourceSize.width / (float) ImageStickerRenderer.MASK_SIZE_IN_PIXEL :
                        sourceSize.height / (float) ImageStickerRenderer.MASK_SIZE_IN_PIXEL;
                maskScale = Math.max(maskScale, 1f);
                int maskWidth = (int) (sourceSize.width / maskScale);
                int maskHeight = (int) (sourceSize.height / maskScale);
                Bitmap maskBitmap = imageSource.getBitmap(maskWidth, maskHeight, true);
                if (maskBitmap != null) {
                    // The flag is cleared only when a mask bitmap was obtained, so a failed load
                    // is retried on the next run.
                    layer.segmentationNeedUpdate = false;
                    layer.segmentationHelper.processFromBitmap(!layer.isHeadlessRenderer(),
                            new ImageTask(maskBitmap, 17));
                }
            }

            // The texture is resized before its canvas is locked, so the canvas matches the target
            // size.
            imageTexture.resize(targetWidth, targetHeight);

            Canvas canvas = imageTexture.lockCanvas();
            if (canvas != null) {
                try {
                    // Clearing to transparent removes earlier contents; a null source rect draws
                    // the whole bitmap stretched over the target.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    FloatRect sourceDestination = FloatRect.obtain(0, 0, targetWidth, targetHeight);
                    canvas.drawBitmap(bitmap, null, sourceDestination, this.paint);
                    sourceDestination.recycle();
                    bitmap.recycle();
                } finally {
                    imageTexture.unlockCanvas();
                }
                rendered = true;
            }
        } else {
            // A missing bitmap returns early, so setInitialTextureRendered is not called.
            layer.flagAsIncomplete();
            return;
        }
        // Reached when the canvas was unavailable; the layer is flagged incomplete and the texture
        // is recorded as not rendered.
        if (!rendered) {
            layer.flagAsIncomplete();
        }
        layer.setInitialTextureRendered(rendered);
    }
}
