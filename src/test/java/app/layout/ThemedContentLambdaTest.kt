/*
 * Renders ThemedContentLambda with a 0 to 10 range and an EditAction bound to the engine setting
 * positionSnappingThreshold. It finds the slider through its SetProgress semantics action and sets
 * it to 6. Afterwards both the action's value and the engine's float setting must read 6. The
 * engine is marked as running by storing an id from createEngine as its native id and setting its
 * running flag to true.
 */
package app.layout

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings lambda: its slider's change reaches the engine's setting. */
@RunWith(RobolectricTestRunner::class)
class ThemedContentLambdaTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun runningEngine(): EngineInstance {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("settings", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        return engine
    }

    /**
     * A depth-first search for the first semantics node that exposes SetProgress. Each node is
     * checked before its children, and the result is null when no node has the action.
     */
    private fun progressNode(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.SetProgress) != null) node
        else node.children.firstNotNullOfOrNull { progressNode(it) }

    @Test
    fun theSlidersChangeReachesTheSetting() {
        val engine = runningEngine()
        // EditAction starts at 2, so a value of 6 afterwards can only have come from the slider.
        val state = EditAction(engine.editorApi, "positionSnappingThreshold", 2f)
        activity.setContent { ThemedContentLambda(0f, 10f, true, state, Modifier, 0).renderContent() }
        shadowOf(Looper.getMainLooper()).idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!
        val slider = progressNode(root.semanticsOwner.unmergedRootSemanticsNode)!!
        // Calls the slider's semantics action directly, as an accessibility service would, instead
        // of dragging it.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(6f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6f, state.value)
        // The setting is read back from the same editorApi, which shows the change went through to
        // the engine.
        assertEquals(6f, runBlocking { engine.editorApi.getSettingFloat("positionSnappingThreshold") })
    }
}
