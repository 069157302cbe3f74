/*
 * RenderTarget that only passes the engine to its parent and does nothing when destroyed.
 */
package wallpaper;

import app.scene.assets.EngineInstance;

import target.RenderTarget;

public final class NoOpWallpaperEngine extends RenderTarget {
    public NoOpWallpaperEngine(EngineInstance engineInstance) {
        super(engineInstance);
    }

    @Override
    public final void onDestroy() {
    }
}
