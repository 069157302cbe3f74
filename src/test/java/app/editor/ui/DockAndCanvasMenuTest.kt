/*
 * Drives the started EditorActivity through its visible UI. CameraScreenReader.texts reads the
 * on-screen labels, and click taps a labelled node, returning whether it found one. Each test
 * starts the activity, points its view model's engine at a fresh native engine, and builds blocks
 * through BlockNativeApi. Selection goes through EditorViewModel.selectedBlock. Results are read
 * back from the engine (child order, validity) or from the view model's sheetState.
 */
package app.editor.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.assets.model.LibraryCategory
import app.assets.selection.CategorySelection
import app.camera.CameraScreenReader
import app.editor.OnReplaceBlock
import app.scene.assets.BlockType
import appcontext.ApplicationContextHolder
import editor.EditorSession
import editor.InputText
import ly.img.editor.flutter.plugin.activity.EditorActivity
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import model.item.TypedItemWithSpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The design editor's dock and canvas menu, from the editor activity's start. */
@RunWith(RobolectricTestRunner::class)
class DockAndCanvasMenuTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs main looper work scheduled within the next 200 ms.
     */
    private fun idle() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    /** The design preset's editor, started as an app starts it (a config without a licence key). */
    private fun start(): EditorActivity {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        // The sheet's first settled (hidden) offset reaches the editor after a debounce that runs in real time.
        Thread.sleep(50)
        // Delivers to the editor whatever the debounce posted during the sleep.
        idle()
        return activity
    }

    /**
     * The factory overrides nothing, so this only retrieves the EditorViewModel already in the
     * activity's store.
     */
    private fun controller(activity: Activity) = androidx.lifecycle.ViewModelProvider(
        (activity as EditorActivity).viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {},
    ).get(app.editor.state.EditorViewModel::class.java)

    /**
     * The cast throws if the sheet state is not a TypedItemWithSpec.
     */
    private fun sheetType(activity: Activity) = (controller(activity).sheetState.value as TypedItemWithSpec).type

    /** The editor's engine, standing as started (the test begins behind the licence check). */
    private fun running(activity: Activity): Int {
        // Only marks a fresh engine as started; scenes and blocks are made by each test.
        val engine = controller(activity).engine
        val id = engine.coreApi.createEngine(-1, false, false)
        engine.nativeEngineId = id
        engine.running.value = true
        return id
    }

    @Test
    fun theDockShowsItsButtonsAndEachOpensItsSheet() {
        val activity = start()
        val id = running(activity)
        // Read before any scene exists, so the dock's labels do not depend on a block.
        val texts = CameraScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Overlays", "Effect", "Elements", "Camera", "Crop")))

        // The sheets open on the current block: the page (with its colour fill).
        val scene = answer { BlockNativeApi.create(id, "//ly.img.ubq/scene", it) } as Int
        val page = answer { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int
        answer { BlockNativeApi.appendChild(id, scene, page, it) }
        val fill = answer { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/color", it) } as Int
        answer { BlockNativeApi.setFill(id, page, fill, it) }
        // The page itself is selected, as a page-type block.
        controller(activity).selectedBlock.value = OnReplaceBlock(page, BlockType.page)
        idle()
        assertTrue(CameraScreenReader.click(activity, "Elements"))
        idle()
        // Identity check: the sheet's category must be the same object as the section key's value.
        assertSame(LibraryCategory.sectionKey.value, (sheetType(activity) as CategorySelection).category)
        assertTrue(CameraScreenReader.click(activity, "Effect"))
        idle()
        assertTrue(sheetType(activity) is EffectSheetType)
        assertTrue(CameraScreenReader.click(activity, "Crop"))
        idle()
        // Checked on sheetState itself, not through sheetType.
        assertTrue(controller(activity).sheetState.value is app.slider.CropTypeHolder)
    }

    /** An engine call's answer. */
    private fun answer(call: (NativeCallback) -> Unit): Any? {
        var answer: Any? = null
        call(object : NativeCallback {
            override fun onResult(result: Any?) { answer = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        return answer
    }

    @Test
    fun theCanvasMenuShowsForTheSelectedBlockAndActsOnIt() {
        val activity = start()
        val controller = controller(activity)
        val id = running(activity)
        val scene = answer { BlockNativeApi.create(id, "//ly.img.ubq/scene", it) } as Int
        val page = answer { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int
        answer { BlockNativeApi.appendChild(id, scene, page, it) }
        val first = answer { BlockNativeApi.create(id, "//ly.img.ubq/graphic", it) } as Int
        val second = answer { BlockNativeApi.create(id, "//ly.img.ubq/graphic", it) } as Int
        // Appended in this order, so the page's children start as [first, second].
        answer { BlockNativeApi.appendChild(id, page, first, it) }
        answer { BlockNativeApi.appendChild(id, page, second, it) }
        // A colour fill each, as the editor's blocks have.
        for (block in listOf(first, second)) {
            val fill = answer { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/color", it) } as Int
            answer { BlockNativeApi.setFill(id, block, fill, it) }
        }
        // The page's children, in the engine's order.
        fun children() = answer { BlockNativeApi.getChildren(id, page, it) } as List<*>
        val buttons = listOf("Bring forward", "Send backward", "Duplicate", "Delete")
        // Nothing selected: no canvas menu.
        assertFalse(CameraScreenReader.texts(activity).containsAll(buttons))

        controller.selectedBlock.value = OnReplaceBlock(first, BlockType.graphic)
        idle()
        assertTrue(CameraScreenReader.texts(activity).containsAll(buttons))
        assertTrue(CameraScreenReader.click(activity, "Bring forward"))
        idle()
        // Bring forward moves the selected first block one place later among the page's children.
        assertEquals(listOf(second, first), children())
        assertTrue(CameraScreenReader.click(activity, "Send backward"))
        idle()
        assertEquals(listOf(first, second), children())
        assertTrue(CameraScreenReader.click(activity, "Duplicate"))
        idle()
        // Duplicate adds one child to the page.
        assertEquals(3, children().size)
        assertTrue(CameraScreenReader.click(activity, "Delete"))
        idle()
        // The deleted block is no longer valid, and two of the three children remain.
        assertEquals(false, answer { BlockNativeApi.isValid(id, first, it) })
        assertEquals(2, children().size)
    }

    @Test
    fun theInspectorBarShowsTheButtonsThatTheBlockAllowsAndATapActs() {
        val activity = start()
        val controller = controller(activity)
        val id = running(activity)
        val scene = answer { BlockNativeApi.create(id, "//ly.img.ubq/scene", it) } as Int
        val page = answer { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int
        answer { BlockNativeApi.appendChild(id, scene, page, it) }
        val text = answer { BlockNativeApi.create(id, "//ly.img.ubq/text", it) } as Int
        val image = answer { BlockNativeApi.create(id, "//ly.img.ubq/graphic", it) } as Int
        answer { BlockNativeApi.appendChild(id, page, text, it) }
        answer { BlockNativeApi.appendChild(id, page, image, it) }
        // The graphic gets an image fill and the text a colour fill, so each shows its own tool
        // set.
        val fill = answer { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/image", it) } as Int
        answer { BlockNativeApi.setFill(id, image, fill, it) }
        val textFill = answer { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/color", it) } as Int
        answer { BlockNativeApi.setFill(id, text, textFill, it) }
        val textTools = listOf("Edit", "Format", "Fill & Stroke")
        val imageTools = listOf("Replace", "Adjustments", "Filter", "Blur")

        controller.selectedBlock.value = OnReplaceBlock(text, BlockType.text)
        idle()
        var texts = CameraScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(textTools))
        // None of the image tools shows for the text block.
        assertTrue(texts.toString(), imageTools.none { it in texts })

        controller.selectedBlock.value = OnReplaceBlock(image, BlockType.graphic)
        idle()
        texts = CameraScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(imageTools))
        // Only Edit and Format are checked as absent for the image; "Fill & Stroke" is not checked
        // here.
        assertTrue(texts.toString(), listOf("Edit", "Format").none { it in texts })
        assertTrue(CameraScreenReader.click(activity, "Filter"))
        idle()
        // Tapping Filter opens the filter sheet on the selected image.
        assertTrue(sheetType(activity) is FilterSheetType)
    }
}
