package callbacks

import android.view.SurfaceHolder
import wallpaper.SurfaceWallpaperEngine

/**
 * Follows the surface of a surface target: the engine renders on it at its current size, and
 * stops when it goes away. kind tells which target registered it.
 */
class SurfaceCallback(private val target: SurfaceWallpaperEngine, private val kind: Int) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val engine = target.engine
        engine.surfaceWidth = width
        engine.surfaceHeight = height
        engine.startRendering(holder.surface, width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val engine = target.engine
        engine.surfaceWidth = 0
        engine.surfaceHeight = 0
        engine.coreApi.releaseContext(engine.getEngineId())
    }
}
