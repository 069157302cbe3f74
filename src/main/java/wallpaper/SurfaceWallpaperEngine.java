/*
 * Binds a RenderTarget to a SurfaceHolder by registering a SurfaceCallback for surface events;
 * onDestroy removes that callback again.
 */
package wallpaper;

import app.scene.assets.EngineInstance;

import callbacks.SurfaceCallback;

import android.view.Surface;
import android.view.SurfaceHolder;

import target.RenderTarget;

import app.util3.N_2;

public final class SurfaceWallpaperEngine extends RenderTarget {
    public final EngineInstance engine;
    public final SurfaceHolder holder;
    public final SurfaceCallback surfaceCallback;

    public SurfaceWallpaperEngine(EngineInstance engineInstance, SurfaceHolder surfaceHolder) {
        super(engineInstance);
        N_2.m(engineInstance, "engine");
        this.engine = engineInstance;
        this.holder = surfaceHolder;
        SurfaceCallback surfaceCallback = new SurfaceCallback(this, 1);
        this.surfaceCallback = surfaceCallback;
        surfaceHolder.setFormat(1);
        surfaceHolder.addCallback(surfaceCallback);
        // If the surface already exists and is valid, the constructor calls surfaceCreated and
        // surfaceChanged itself, using the current frame's width and height, so rendering starts
        // at once. A null or invalid surface is left for the registered callback to handle when it
        // arrives.
        Surface surface = surfaceHolder.getSurface();
        if (surface == null || !surface.isValid()) return;
        surfaceCallback.surfaceCreated(surfaceHolder);
        surfaceCallback.surfaceChanged(surfaceHolder, 1, surfaceHolder.getSurfaceFrame().width(), surfaceHolder.getSurfaceFrame().height());
    }

    @Override
    public final void onDestroy() {
        holder.removeCallback(surfaceCallback);
    }
}
