package app.editor.bridge

import android.os.Looper
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.runBlocking
import ly.img.engine.LicenseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The editor bridge's history and settings calls, as the editor makes them on its engine: they
 * begin behind the licence check, so on an engine whose start was refused they stop there.
 */
@RunWith(RobolectricTestRunner::class)
class EngineBridgeJobsTest {
    private fun refusedEngine(): EditorScope {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("bridge", false, 1)
        assertThrows(LicenseException::class.java) { runBlocking { engine.startEngine(null, null, null) } }
        return engine.editorApi
    }

    private fun assertUnavailable(call: suspend () -> Unit) {
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { call() } }
        assertEquals("Engine is unavailable.", error.message)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun historyStepsUndoAndRedoAreRefusedBehindTheLicence() {
        val editor = refusedEngine()
        assertUnavailable { editor.addUndoStep(editor) }
        assertUnavailable { editor.undo(editor) }
        assertUnavailable { RedoCommand(editor, editor) }
        assertUnavailable { editor.canRedo(editor) }
        assertUnavailable { editor.createHistory(editor) }
        assertUnavailable { SetActiveHistoryCommand(editor, editor, 1) }
    }

    @Test
    fun settingsEditModeAndRoleAreRefusedBehindTheLicence() {
        val editor = refusedEngine()
        assertUnavailable { settingBooleanQuery(editor, editor, "doubleClickToCropEnabled") }
        assertUnavailable { editor.findAllSettings(editor) }
        assertUnavailable { SetEditModeCommand(editor, editor, "Crop") }
        assertUnavailable { SetRoleCommand(editor, editor, "Adopter") }
    }
}
