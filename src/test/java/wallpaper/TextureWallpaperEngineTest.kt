package wallpaper

import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.TextureView
import androidx.compose.runtime.mutableStateOf
import app.render.ColorMode
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preview.attachPreview

/**
 * A texture-view preview: the engine (running behind its licence check, in the engine stand-in)
 * renders on the view's texture at its size, and unbinding stops following the texture.
 */
@RunWith(RobolectricTestRunner::class)
class TextureWallpaperEngineTest {
    @Test
    fun aTextureViewPreviewRendersOnItsTextureUntilUnbound() {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        // A new binding unbinds the process's other engines: drop those that earlier tests left.
        EngineInstance.engineRegistry.clear()
        val engine = EngineInstance("texture", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val view = TextureView(RuntimeEnvironment.getApplication())

        attachPreview(engine, ColorMode.TEXTURE_VIEW, view, mutableStateOf(false))
        assertTrue(engine.binding is TextureWallpaperEngine)
        view.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), 320, 240)
        assertEquals(320, engine.surfaceWidth)
        assertEquals(240, engine.surfaceHeight)
        assertTrue(engine.coreApi.renderFrame(engine.getEngineId(), 320, 240, 0f))

        engine.unbindRenderTarget()
        assertNull(view.surfaceTextureListener)
        engine.coreApi.releaseEngine(engine.getEngineId())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
