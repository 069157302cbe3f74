/*
 * Drives the panel's view model against a native engine under Robolectric. runningEngine stores
 * the application context, creates an engine and sets it running. Each test then builds a
 * PanelSources from that engine, a PanelState of flag keys and option keys, and an action handler.
 * The tests read results back through the editor API, through the handler's captured actions, or
 * from the values flow while the panel state changes. Each test idles the main looper at its end
 * to run work posted during it.
 */
package app.ui6

import android.os.Looper
import app.scene.assets.EngineInstance
import app.upload.asset.Action
import app.upload.asset.ExpandSheet
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings panel's view model (app.ui6): its switches and option entries set the engine's
 * settings (ToggleLambda), its actions reach the editor's handler (ItemClickAdapter), and its load
 * (LoadCoroutine) reads the settings that the panel shows each time they change.
 */
@RunWith(RobolectricTestRunner::class)
class PanelSourcesTest {
    /**
     * Flag keys come first and option keys second; the settings checked after each ToggleLambda
     * call show which list its arguments select.
     */
    private val flags = listOf("doubleClickToCropEnabled", "touch/singlePointPanning")
    private val options = listOf("page/dimOutOfPageAreas")

    private fun runningEngine(): EngineInstance {
        // The application context is stored before the engine and its native core are created.
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("panel", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        return engine
    }

    /**
     * getSettingBoolean suspends, so runBlocking waits on the test thread for the stored value.
     */
    private fun setting(engine: EngineInstance, key: String) = runBlocking { engine.editorApi.getSettingBoolean(key) }

    @Test
    fun switchesAndOptionsSetTheSettingAtTheirPosition() {
        val engine = runningEngine()
        val viewModel = PanelSources(engine, PanelState(flags, options)) { }
        // With 1 as the first argument, a second argument of 1 turns panning on and 0 turns it
        // off.
        ToggleLambda(viewModel, 1, 1).invoke(0)
        assertEquals(true, setting(engine, "touch/singlePointPanning"))
        ToggleLambda(viewModel, 1, 0).invoke(0)
        assertEquals(false, setting(engine, "touch/singlePointPanning"))
        ToggleLambda(viewModel, 0, 1).invoke(5)
        assertEquals(true, setting(engine, "doubleClickToCropEnabled"))
        // The option starts true so the next call can show it being cleared. The crop flag staying
        // true afterwards shows that the call changes only its own key.
        engine.editorApi.setSettingBoolean("page/dimOutOfPageAreas", true)
        ToggleLambda(viewModel, 0, 2).invoke(0)
        assertEquals(false, setting(engine, "page/dimOutOfPageAreas"))
        assertEquals(true, setting(engine, "doubleClickToCropEnabled"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anActionGoesToTheEditorsHandler() {
        val got = ArrayList<Action>()
        val viewModel = PanelSources(runningEngine(), PanelState(flags, options)) { got.add(it) }
        // The adapter is given the receiver, its class, the method name and its JVM descriptor, a
        // method that takes an Action and returns void. The asserts expect the handler to receive
        // the same instance exactly once.
        val onAction = ItemClickAdapter(1, viewModel, PanelSources::class.java, "onActionSelected",
            "onActionSelected(Lapp/upload/asset/Action;)V", 0)
        val action = ExpandSheet()
        onAction.invoke(action)
        assertEquals(1, got.size)
        assertSame(action, got[0])
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theLoadReadsThePanelsSettingsEachTimeTheyChange() = runBlocking {
        val engine = runningEngine()
        // The settings are stored before the view model exists, so the first map the load
        // publishes already reflects them.
        engine.editorApi.setSettingBoolean("doubleClickToCropEnabled", true)
        engine.editorApi.setSettingBoolean("touch/singlePointPanning", false)
        engine.editorApi.setSettingBoolean("page/dimOutOfPageAreas", true)
        // The option is set in the engine but is not in this panel state, so the first map holds
        // only the two flags.
        val viewModel = PanelSources(engine, PanelState(flags, emptyList())) { }
        // The load is cast to a suspend block and launched in this runBlocking scope. It must
        // still be running when the panel state changes, so it is cancelled only at the end.
        val load = launch(block = LoadCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
        // Waits at most 5 s for the first non-empty map, so values is not read before the load has
        // published anything.
        withTimeout(5000) { viewModel.values.first { it.isNotEmpty() } }
        assertEquals(mapOf("doubleClickToCropEnabled" to true, "touch/singlePointPanning" to false), viewModel.values.value)
        viewModel.panelState.value = PanelState(emptyList(), options)
        // Matching on the key set skips a stale map of the flags and waits for the read made for
        // the new panel state.
        withTimeout(5000) { viewModel.values.first { it.keys == options.toSet() } }
        assertEquals(mapOf("page/dimOutOfPageAreas" to true), viewModel.values.value)
        load.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
