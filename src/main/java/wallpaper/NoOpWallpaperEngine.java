package wallpaper;

import app.scene.assets.EngineInstance;

import app.util3.N_2;

public final class NoOpWallpaperEngine extends N_2 {
    public NoOpWallpaperEngine(EngineInstance engineInstance) {
        super(engineInstance);
    }

    @Override
    public final void M() {
    }
}
