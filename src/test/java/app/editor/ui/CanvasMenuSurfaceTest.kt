/*
 * Starts the real EditorActivity with the design preset, then points its view model's engine at a
 * fresh native engine holding a scene and a page. It adds 100 by 50 graphic blocks to that page.
 * For each block, menuFor selects it through EditorViewModel.selectedBlock and forces a 1080 by
 * 1920 layout. It then reads the bounds of the nearest traversal group around the "Bring forward"
 * text. The tests compare menu tops between blocks, so offsets common to all of them cancel out.
 * The calls must run in order: start, runningWithPage, then block and menuFor.
 */
package app.editor.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import app.editor.OnReplaceBlock
import app.scene.assets.BlockType
import appcontext.ApplicationContextHolder
import editor.EditorSession
import editor.InputText
import ly.img.editor.flutter.plugin.activity.EditorActivity
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.editor.EditorNativeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The canvas menu's surface (ComposableLambdaKt 8, the menu's decoration) from the editor activity's
 * start: where it places the menu against the selected block.
 */
@RunWith(RobolectricTestRunner::class)
class CanvasMenuSurfaceTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs main looper work scheduled within the next 200 ms.
     */
    private fun idle() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    private fun start(): EditorActivity {
        // Set before the activity is built. It is not put back afterwards.
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * The factory overrides nothing, so this only retrieves the EditorViewModel that the activity
     * already put in its store.
     */
    private fun controller(activity: Activity) = androidx.lifecycle.ViewModelProvider(
        (activity as EditorActivity).viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {},
    ).get(app.editor.state.EditorViewModel::class.java)

    /**
     * Reads the answer right after the call returns, so it relies on the engine calling back
     * before returning. A failure throws.
     */
    private fun answer(call: (NativeCallback) -> Unit): Any? {
        var answer: Any? = null
        call(object : NativeCallback {
            override fun onResult(result: Any?) { answer = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        return answer
    }

    /** The editor's engine standing as started, with a page: (engine id, page). */
    private fun runningWithPage(activity: Activity): Pair<Int, Int> {
        val engine = controller(activity).engine
        // The new id replaces the engine's native id, and running is set by hand, so the editor
        // treats this engine as started.
        val id = engine.coreApi.createEngine(-1, false, false)
        engine.nativeEngineId = id
        engine.running.value = true
        val scene = answer { BlockNativeApi.create(id, "//ly.img.ubq/scene", it) } as Int
        val page = answer { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int
        answer { BlockNativeApi.appendChild(id, scene, page, it) }
        return id to page
    }

    /** A graphic block on the page at (x, y), 100 by 50 px. */
    private fun block(id: Int, page: Int, x: Float, y: Float): Int {
        val block = answer { BlockNativeApi.create(id, "//ly.img.ubq/graphic", it) } as Int
        answer { BlockNativeApi.appendChild(id, page, block, it) }
        val fill = answer { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/color", it) } as Int
        answer { BlockNativeApi.setFill(id, block, fill, it) }
        // x is set through the generic float property "position/x", while y has its own setter.
        answer { BlockNativeApi.setFloat(id, block, "position/x", x, it) }
        answer { BlockNativeApi.setPositionY(id, block, y, it) }
        answer { BlockNativeApi.setWidth(id, block, 100f, false, it) }
        answer { BlockNativeApi.setHeight(id, block, 50f, false, it) }
        return block
    }

    /** Selects [block] and lays the screen out: the canvas menu's surface (its top and height, px). */
    private fun menuFor(activity: Activity, block: Int): Pair<Float, Float> {
        // Selecting the block is what makes the canvas menu appear.
        controller(activity).selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)
        idle()
        val view = activity.window.decorView
        // Marks the views dirty, so the measure and layout below are not skipped.
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        // Compose lays out a changed node when its view draws, which Robolectric does not do.
        CameraScreenReader.find(view, ViewRootForTest::class.java)!!.measureAndLayoutForTest()
        idle()
        // Depth-first search for the first node whose texts include "Bring forward".
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Bring forward" } == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        var surface = find(CameraScreenReader.root(activity))!!
        // Climbs to the nearest ancestor marked as a traversal group and takes it as the menu's
        // surface. parent!! throws if the root is passed without finding one.
        while (surface.config.getOrNull(SemanticsProperties.IsTraversalGroup) != true) surface = surface.parent!!
        // Bounds in root coordinates, in px.
        return surface.boundsInRoot.top to surface.boundsInRoot.height
    }

    @Test
    fun theMenuSitsAboveTheBlockAndBelowItWhereTheCanvasLeavesNoRoomAbove() {
        val activity = start()
        val (id, page) = runningWithPage(activity)
        // 24 dp in px; at density 2 this is 48 px.
        val gap = 24 * activity.resources.displayMetrics.density
        val (lowTop, height) = menuFor(activity, block(id, page, 100f, 600f))
        // The same block shape placed 40 px lower.
        val (lowerTop, _) = menuFor(activity, block(id, page, 100f, 640f))
        // Above the block, it follows it.
        assertEquals(40f, lowerTop - lowTop, 1f)
        // At the canvas top it goes below the block: 50 + gap down from the block's top, where it
        // was gap + its height up from it.
        val (topTop, _) = menuFor(activity, block(id, page, 100f, 0f))
        // Worked through with gap 24 and height 56: above, the top is 600 - 24 - 56 = 520; below,
        // it is 0 + 50 + 24 = 74; so the expected difference is 74 - 520 = -446, within 1 px.
        assertEquals(50 + gap - (600 - gap - height), topTop - lowTop, 1f)
    }

    @Test
    fun withTheRotateHandleShownTheMenuKeepsClearOfItAboveARotatedBlock() {
        val activity = start()
        val (id, page) = runningWithPage(activity)
        // 48 dp in px.
        val handle = 48 * activity.resources.displayMetrics.density
        val (plainTop, _) = menuFor(activity, block(id, page, 100f, 600f))
        // Turned half a turn, the block's rotate handle stands above it: the menu moves up past it.
        answer { EditorNativeApi.setSettingBoolean(id, "controlGizmo/showRotateHandles", true, it) }
        val rotated = block(id, page, 100f, 600f)
        // π radians is half a turn.
        answer { BlockNativeApi.setFloat(id, rotated, "rotation", Math.PI.toFloat(), it) }
        val (rotatedTop, _) = menuFor(activity, rotated)
        // The rotated block's menu sits exactly one handle height higher than the plain block's,
        // within 1 px.
        assertEquals(-handle, rotatedTop - plainTop, 1f)
    }
}
