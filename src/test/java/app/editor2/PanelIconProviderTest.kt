/*
 * Calls the canvasMenu provider of four presets inside one composition, forces a second pass, and
 * checks that each provider yields a CanvasMenuPanel and returns the identical panel on both
 * passes.
 */
package app.editor2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import app.editor.ui.CanvasMenuPanel
import editor.InputText
import editor.PresetEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scope.EditorContext

/** Each preset's canvasMenu provider gives its own canvas menu panel, the same one on every pass. */
@RunWith(RobolectricTestRunner::class)
class PanelIconProviderTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachPresetsCanvasMenuIsRememberedAcrossPasses() {
        val editor = object : EditorContext {}
        val scope = object : scope.EditorContext2() {
            override val context: EditorContext get() = editor
        }
        // Each canvasMenu is cast to a three-argument function so the test can call it directly
        // with the scope, the current composer and 0.
        @Suppress("UNCHECKED_CAST")
        val menus = listOf(InputText.DESIGN, InputText.VIDEO, InputText.POSTCARD, InputText.APPAREL)
            .map { PresetEditor(it).editorConfiguration().canvasMenu as Function3<Any?, Any?, Any?, Any?> }
        val pass = mutableStateOf(0)
        val panels = mutableListOf<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Reading pass here subscribes the content to it, so setting it to 1 below recomposes
            // the content.
            pass.value
            menus.forEach { panels += it.invoke(scope, currentComposer, 0) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        pass.value = 1
        // Sends the snapshot change out so the following idle runs the recomposition, after which
        // panels holds four entries per pass.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8, panels.size)
        assertTrue(panels.all { it is CanvasMenuPanel })
        // Four distinct panels come from the first pass, and panel i and panel i+4 come from the
        // same preset, so they must be one object.
        assertEquals(4, panels.take(4).toSet().size)
        for (i in 0 until 4) assertSame(panels[i], panels[i + 4])
    }
}
