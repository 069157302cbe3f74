/*
 * Drives the editor bridge's history, settings, scope, edit-mode and role calls on an engine built
 * per test, with each setter checked by reading its value back. runningEngine marks the engine
 * running directly rather than through startEngine. call runs a suspend test body to completion
 * and then drains the main looper. The last test takes the other path: startEngine is refused, and
 * a later bridge call fails.
 */
package app.editor.bridge

import android.os.Looper
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.runBlocking
import ly.img.engine.GlobalScope
import ly.img.engine.LicenseException
import ly.img.engine.RGBAColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The editor bridge's history and settings calls, as the editor makes them on its engine. The
 * engine starts only behind its licence check: the tests begin behind it, with the engine running
 * in the engine stand-in, and read back what each call set.
 */
@RunWith(RobolectricTestRunner::class)
class EngineBridgeJobsTest {
    /**
     * Sets the shared application context before building the engine, gives it a native engine id,
     * and flips running to true by hand. The returned scope is passed by each test both as the
     * receiver and as the first argument of every bridge call.
     */
    private fun runningEngine(): EditorScope {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("bridge", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        return engine.editorApi
    }

    /**
     * runBlocking returns the body's result. The looper is idled only afterwards, so if the body
     * throws, the posted main-thread work is left undrained.
     */
    private fun call(block: suspend () -> Unit) = runBlocking { block() }.also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun anUndoStepUndoesAndRedoesInTheActiveHistory() = call {
        // A fresh engine starts with empty history: one added step can be undone, undo moves it to
        // redo, and RedoCommand moves it back.
        val editor = runningEngine()
        assertFalse(editor.canUndo(editor))
        editor.addUndoStep(editor)
        assertTrue(editor.canUndo(editor))
        assertFalse(editor.canRedo(editor))
        editor.undo(editor)
        assertFalse(editor.canUndo(editor))
        assertTrue(editor.canRedo(editor))
        RedoCommand(editor, editor)
        assertTrue(editor.canUndo(editor))
        assertFalse(editor.canRedo(editor))

        // Keeps the history active at the start so it can be restored. The new history has no
        // steps, so canUndo is false until the first history is active again.
        val first = activeHistoryQuery(editor, editor) as Int
        val second = editor.createHistory(editor)
        SetActiveHistoryCommand(editor, editor, second)
        assertEquals(second, activeHistoryQuery(editor, editor))
        assertFalse(editor.canUndo(editor))
        SetActiveHistoryCommand(editor, editor, first)
        assertTrue(editor.canUndo(editor))
        // Once destroyed, the history cannot be made active again, and SetActiveHistoryCommand
        // throws IllegalStateException.
        editor.destroyHistory(editor, second)
        assertThrows(IllegalStateException::class.java) { runBlocking { SetActiveHistoryCommand(editor, editor, second) } }
    }

    @Test
    fun settingsOfEachTypeScopesEditModeAndRoleReadBack() = call {
        val editor = runningEngine()
        // Mixes the command-class setters with the editor's own setters. Each value is then read
        // back through the query of the same type.
        SetBooleanSettingCommand(editor, editor, "doubleClickToCropEnabled", true)
        editor.setIntSetting(editor, "maxImageSize", 4096)
        editor.setFloatSetting(editor, "positionSnappingThreshold", 2.5f)
        editor.setStringSetting(editor, "basePath", "file:///assets")
        SetColorSettingCommand(editor, editor, "highlightColor", RGBAColor(1f, 0f, 0f, 1f))
        SetEnumSettingCommand(editor, editor, "doubleClickSelectionMode", "Direct")
        assertEquals(true, settingBooleanQuery(editor, editor, "doubleClickToCropEnabled"))
        assertEquals(4096, settingIntQuery(editor, editor, "maxImageSize"))
        assertEquals(2.5f, settingFloatQuery(editor, editor, "positionSnappingThreshold"))
        assertEquals("file:///assets", settingStringQuery(editor, editor, "basePath"))
        assertEquals(RGBAColor(1f, 0f, 0f, 1f), settingColorQuery(editor, editor, "highlightColor"))
        assertEquals("Direct", settingEnumQuery(editor, editor, "doubleClickSelectionMode"))
        assertEquals(1, GetSettingTypeCoroutine(editor, editor, "maxImageSize").run())
        // findAllSettings lists the color setting first, not in the order the settings were set,
        // so this check depends on the order the engine reports.
        assertEquals(
            listOf("highlightColor", "doubleClickToCropEnabled", "maxImageSize", "positionSnappingThreshold", "basePath", "doubleClickSelectionMode"),
            editor.findAllSettings(editor),
        )

        SetGlobalScopeCommand(editor, editor, "editor/select", GlobalScope.DENY)
        // The global scope query returns the enum's ordinal rather than the enum, so DENY is
        // compared by ordinal.
        assertEquals(GlobalScope.DENY.ordinal, globalScopeQuery(editor, editor, "editor/select"))
        assertEquals(listOf("editor/select"), editor.findAllScopes(editor))

        SetEditModeCommand(editor, editor, "Crop")
        assertEquals("Crop", editModeQuery(editor, editor))
        SetRoleCommand(editor, editor, "Adopter")
        assertEquals("Adopter", roleQuery(editor, editor))
    }

    @Test
    fun aCallOnARefusedEngineStopsAtTheLicence() {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("bridge", false, 1)
        assertThrows(LicenseException::class.java) { runBlocking { engine.startEngine(null, null, null) } }
        val editor = engine.editorApi
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { editor.addUndoStep(editor) } }
        assertEquals("Engine is unavailable.", error.message)
        // This test is not wrapped in call, so it drains the looper itself.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
