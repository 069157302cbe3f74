/*
 * Binds a RenderTarget to a TextureView by installing a TextureCallback as its surface texture
 * listener; M() detaches the listener by setting it to null.
 */
package wallpaper;

import app.scene.assets.EngineInstance;

import callbacks.TextureCallback;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.util3.N_2;

import target.RenderTarget;

public final class TextureWallpaperEngine extends RenderTarget {
    public final EngineInstance engine;
    public final TextureView textureView;

    public TextureWallpaperEngine(EngineInstance engineInstance, TextureView textureView) {
        super(engineInstance);
        N_2.m(textureView, "textureView");
        this.engine = engineInstance;
        this.textureView = textureView;
        TextureCallback textureCallback = new TextureCallback(this, 1);
        textureView.setSurfaceTextureListener(textureCallback);
        // If the texture is already available, the constructor calls onSurfaceTextureAvailable
        // itself, using the view's current width and height, so setup does not wait for a callback
        // that may already have passed.
        if (textureView.isAvailable()) {
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            if (surfaceTexture != null) {
                textureCallback.onSurfaceTextureAvailable(surfaceTexture, textureView.getWidth(), textureView.getHeight());
            }
        }
    }

    @Override
    public final void M() {
        this.textureView.setSurfaceTextureListener(null);
    }
}
