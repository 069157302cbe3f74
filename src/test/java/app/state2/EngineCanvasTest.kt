/*
 * Composes EditorPanelContent in a fresh activity and checks its two outcomes. With a native
 * engine already marked running, the engine gets a binding and the ready callback is called. With
 * an empty key, the error callback receives a LicenseException, and the engine stays stopped and
 * unbound.
 */
package app.state2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ly.img.engine.LicenseException
import app.render.ColorMode
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The engine canvas (EditorPanelContent, preview.EditorPanel, PreviewSurfaceBinder) as the editor's middle composes it. */
@RunWith(RobolectricTestRunner::class)
class EngineCanvasTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun engine(): EngineInstance {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        // A new binding unbinds the process's other engines: drop those that earlier tests left.
        EngineInstance.engineRegistry.clear()
        return EngineInstance("canvas", false, 1)
    }

    private fun compose(canvas: EditorPanelContent) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { canvas.Content() }
        // Idles 200 ms of main-looper time so that work the composition posts, immediate or
        // delayed, has run before the assertions.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theCanvasGivesTheRunningEngineItsSurfaceAndThenSaysItIsReady() {
        // An engine that stands as started: the test begins behind the licence check.
        val engine = engine()
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        var ready = false
        val none = {}
        // The error callback rethrows, so any error on this path fails the test.
        compose(EditorPanelContent("key", "", ColorMode.SURFACE_VIEW, engine, true, true, { throw it }, none, none, { ready = true }, none, none, none))

        assertTrue(ready)
        assertNotNull(engine.binding)
        assertTrue(engine.editorApi.ready)
    }

    @Test
    fun withoutALicenceTheEngineStaysStoppedAndTheCanvasHandsOnTheError() {
        val engine = engine()
        var error: Throwable? = null
        var ready = false
        val none = {}
        compose(EditorPanelContent("", "", ColorMode.SURFACE_VIEW, engine, true, true, { error = it }, none, none, { ready = true }, none, none, none))

        // The error reaches the callback instead of being thrown, and no ready call follows it.
        assertTrue(error is LicenseException)
        assertFalse(ready)
        assertFalse(engine.running.value)
        assertNull(engine.binding)
    }
}
