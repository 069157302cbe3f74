/*
 * Background task that lays out a layer's text with its sticker configuration and draws the result
 * into the layer's GL canvas texture. run() copies the text and layout configuration from the
 * layer settings into fields, then calls drawText(), which depends on those fields being set. The
 * layout is rebuilt only when a refresh is forced or none exists yet. The texture size comes from
 * the layer's scale values and is capped at 2048 pixels per side. The lock and the synchronized
 * run() allow one render at a time per task, and run() always clears renderPending and requests a
 * redraw, even when drawing throws.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

import app.util3.N_2;

import app.video.texture.GlCanvasTexture;

import java.util.HashSet;
import java.util.concurrent.locks.ReentrantLock;

import app.obvilix.random.Picker;

import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.utils.PictureCacheLoadTask;

import app.settings.StateHandler;

import app.obvilix.fonts.TextLayout;

/**
 * Helper class to calculate the layout and render it to the layer's glTexture.
 *
 *
 * The Renderer will do the following steps:
 *  1. Read the text and the text design from the layer settings
 *  2. Calculate the Layout with the given text, if there is none yet or a refresh is forced
 *  3. Lock the glTexture
 *  4. Clear the glTexture to be fully transparent
 *  5. Draw the Layout
 *  6. Unlock the glTexture
 *  7. Trigger a redraw of the layer
 */
public final class ObviLixRenderTask extends PictureCacheLoadTask {
    /**
     * Layer whose settings, render state and texture this task reads and writes.
     */
    public final ObviLixStickerLayer layer;

    /**
     * Filled in by run() from the settings; drawText fails if either is still null, so call it
     * only after they are assigned.
     */
    public TextLayout obviLix;
    public String text;

    /**
     * Held for the whole of run(), including the final redraw request.
     */
    public final ReentrantLock renderLock = new ReentrantLock();

    public ObviLixRenderTask(ObviLixStickerLayer layer) {
        super(layer.debugTag);
        this.layer = layer;
    }

    public final void drawText() {
        final ObviLixStickerLayer layer = this.layer;
        float scale = layer.initialScale;
        float maxTexSize = MAX_TEX_SIZE;

        // Target pixel area of the texture: pendingTime times initialScale, rounded to the nearest
        // whole number.
        double preferredResolution = (float) Math.rint(layer.pendingTime * scale);
        // The cached layout is reused unless a refresh is forced or no layout exists yet.
        if (layer.forceRefresh || layer.renderState.layout == null) {
            TextLayout obviLix = this.obviLix;
            if (obviLix == null) {
                N_2.T("obviLix");
                throw null;
            }
            String text = this.text;
            if (text == null) {
                N_2.T("text");
                throw null;
            }
            ObviLixLayerSettings settings = layer.settings;
            // The seed is stored in the render state and passed to every picker in the config's
            // pool, so each picker has the current seed before the layout is computed.
            long seed = settings.getSeed();
            layer.renderState.seed = seed;
            StateHandler stateHandler = layer.renderState.stateHandler;
            N_2.m(stateHandler, "stateHandler");
            obviLix.stateHandler = stateHandler;
            for (Picker listener : (HashSet<Picker>) obviLix.pool) {
                listener.onSeedChanged(seed);
            }
            layer.renderState.layout = obviLix.layout(text);
            // Clearing the flag makes later calls reuse this layout until something forces a
            // refresh again.
            layer.forceRefresh = false;
        }

        // Width is derived from the square root of preferredResolution times the scale, and height
        // from width divided by the scale. For a resolution of 40000 and a scale of 4, the inputs
        // are 400 and 100. Width is never below 1.
        float displayScale = layer.renderState.getScale();
        float screenAspect = displayScale;
        int preferredDisplayWidth = Math.max(D.d_2.R(Math.sqrt(preferredResolution * screenAspect)), 1);
        int preferredDisplayHeight = D.d_2.S(preferredDisplayWidth / screenAspect);
        // Each side is capped at 2048; when one side is capped, the other is recomputed from the
        // scale to keep the ratio. For example, a width over 2048 at scale 2 gives a height input
        // of 2048 / 2 = 1024.
        if (preferredDisplayWidth > maxTexSize) {
            preferredDisplayHeight = D.d_2.S(maxTexSize / displayScale);
            preferredDisplayWidth = (int) maxTexSize;
        }

        if (preferredDisplayHeight > maxTexSize) {
            preferredDisplayWidth = D.d_2.S(maxTexSize * screenAspect);
            preferredDisplayHeight = (int) maxTexSize;
        }

        // If either side ended up below 1, nothing is drawn and the layer is flagged incomplete.
        if (preferredDisplayWidth >= 1 && preferredDisplayHeight >= 1) {
            GlCanvasTexture texture = layer.texture;
            if (texture == null) {
                N_2.T("glTexture");
                throw null;
            }
            texture.resize(preferredDisplayWidth, preferredDisplayHeight);
            // lockCanvas may return null; the layer is then flagged incomplete but still marked
            // texture-ready below.
            Canvas canvas = texture.lockCanvas();
            if (canvas != null) {
                try {
                    // Clearing to fully transparent ensures nothing from the previous contents
                    // shows through the new drawing.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    layer.spriteWidth = preferredDisplayWidth;
                    layer.spriteHeight = preferredDisplayHeight;
                    displayScale = layer.renderState.getScale();
                    ObviLixLayerSettings settings = layer.settings;
                    // On first draw (lastSizeValue negative) with a scale below 1, the size value
                    // is clamped to MIN_SCALE..MAX_SCALE and divided by the scale. For example, a
                    // clamped size of 0.5 at scale 0.25 becomes 2.0. Position and placement are
                    // then marked dirty.
                    if (settings.lastSizeValue < 0 && displayScale < 1) {
                        double size = settings.getSizeValue();
                        double minScaleFactor = ObviLixLayerSettings.MIN_SCALE;
                        double maxScaleFactor = ObviLixLayerSettings.MAX_SCALE;
                        if (size < minScaleFactor) {
                            size = minScaleFactor;
                        } else {
                            if (size > maxScaleFactor) {
                                size = maxScaleFactor;
                            }
                        }

                        Double newSize = size / displayScale;
                        settings.setSizeValue(newSize);
                        settings.markDirty("ObviLixLayerSettings.SpriteLayer.POSITION", false);
                        settings.markDirty("ObviLixLayerSettings.SpriteLayer.PLACEMENT_INVALID", false);
                    }

                    // Storing the scale here skips the adjustment above on later draws, as long as
                    // the scale is not negative.
                    settings.lastSizeValue = displayScale;
                    layer.render();
                    layer.renderState.drawLayout(canvas,
                            preferredDisplayWidth,
                            settings.getColor2(),
                            settings.isObviLixInverted2());
                } finally {
                    // Unlocking in finally releases the texture even if drawing the layout throws.
                    texture.unlockCanvas();
                }
            } else {
                layer.flagAsIncomplete();
            }

            layer.textureReady = true;
        } else {
            layer.flagAsIncomplete();
        }

    }

    @Override
    public final synchronized void run() {
        renderLock.lock();
        try {
            try {
                ObviLixLayerSettings settings = layer.settings;
                // Text and sticker config are snapshotted before drawing, because drawText reads
                // these fields rather than the settings.
                this.text = settings.getText();
                settings = layer.settings;
                TextLayout stickerConfig = settings.getStickerConfigValue();
                N_2.j(stickerConfig);
                obviLix = stickerConfig;
                drawText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                layer.renderPending = false;
                layer.render();
            } finally {
                renderLock.unlock();
            }
        }

    }

    /**
     * Upper bound in pixels for either side of the texture.
     */
    private static final float MAX_TEX_SIZE = 2048.0F;
}
