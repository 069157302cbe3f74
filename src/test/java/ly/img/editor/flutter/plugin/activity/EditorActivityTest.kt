package ly.img.editor.flutter.plugin.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.camera.CameraScreenReader
import editor.EditorSession
import editor.InputText
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EditorActivityTest {
    /** Compose's main dispatcher is shared by the tests of this JVM: leave it no pending dispatch. */
    @org.junit.After
    fun idleMainLooper() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun idle() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    private fun start(extras: Bundle?): EditorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
        if (extras != null) intent.putExtras(extras)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content)!!

    /** The screen's buttons, each as whether it is enabled. */
    private fun buttons(node: SemanticsNode): List<Boolean> =
        (if (SemanticsActions.OnClick in node.config) listOf(SemanticsProperties.Disabled !in node.config) else emptyList()) +
            node.children.flatMap { buttons(it) }

    /** The start: the config (no licence key) and a preset compose the preset's editor screen. */
    @Test
    fun startsThePresetEditorFromItsExtras() {
        val extras = Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null))
            putParcelable("intent_extra_preset_cesdk", InputText.VIDEO)
            putParcelable("intent_extra_metadata_cesdk", Bundle().apply { putString("origin", "test") })
        }
        val activity = start(extras)
        val view = content(activity).getChildAt(0)
        val root = CameraScreenReader.find(view, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
        println("EditorActivity shows " + view + ": buttons " + buttons(root))
        assertTrue(view is ComposeView)
        // The editor's top bar: undo and redo, neither enabled before an edit.
        assertEquals(listOf(false, false), buttons(root))
        assertFalse(activity.isFinishing)
        idle()
    }

    /** Without extras, or with extras but no config, the activity stays open with no content. */
    @Test
    fun staysOpenWithNoContentWithoutAConfig() {
        for (extras in listOf(null, Bundle().apply { putParcelable("intent_extra_preset_cesdk", InputText.APPAREL) })) {
            val activity = start(extras)
            assertEquals(0, content(activity).childCount)
            assertFalse(activity.isFinishing)
        }
        idle()
    }

    /**
     * Closing without an export (the close callback that the activity hands to the editor, with no
     * error) returns no result (RESULT_CANCELED) and deletes the fonts that the editor copied. The
     * editor's content sets the editor's context when it composes, which it doesn't here (no canvas
     * without a key): the test sets it, beginning behind the licence check.
     */
    @Test
    fun closingReturnsNoResultAndCleansUpTheCopiedFonts() {
        val fonts = java.io.File(RuntimeEnvironment.getApplication().filesDir, "editor_fonts")
        java.io.File(fonts, "copied.ttf").apply { parentFile!!.mkdirs(); writeText("font") }
        val activity = start(Bundle().apply { putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null)) })
        app.editor.engine.appContext = RuntimeEnvironment.getApplication()
        try {
            assertTrue(fonts.exists())
            result.EditorResultCallback(activity, 1).invoke(null)
            idle()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
            assertEquals(null, shadowOf(activity).resultIntent)
            assertFalse(fonts.exists())
        } finally {
            app.editor.engine.appContext = null
        }
    }
}
