package callbacks

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import wallpaper.TextureWallpaperEngine

/**
 * Follows the texture of a texture-view target: the engine renders on it at its current size, and
 * stops when it goes away. kind tells which target registered it.
 */
class TextureCallback(private val target: TextureWallpaperEngine, private val kind: Int) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val engine = target.engine
        engine.surfaceWidth = width
        engine.surfaceHeight = height
        engine.startRendering(Surface(surface), width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        val engine = target.engine
        engine.surfaceWidth = width
        engine.surfaceHeight = height
        engine.postPendingRender()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        val engine = target.engine
        engine.surfaceWidth = 0
        engine.surfaceHeight = 0
        engine.coreApi.releaseContext(engine.getEngineId())
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
