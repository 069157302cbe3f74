package app.editor

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.scene.assets.BlockType
import app.editor.state.EditorViewModel as ScreenViewModel
import editor.EditorSession
import editor.InputText
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.runBlocking
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.editor.flutter.plugin.activity.EditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The editor controller's jobs, on the view model of the editor screen that EditorActivity starts
 * (the design preset). The engine of the config's licence runs only behind its check: a test that
 * needs it begins behind it, with that engine standing as started.
 */
@RunWith(RobolectricTestRunner::class)
class EditorCoreJobsTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The engine of the config's key stops again after each test. */
    @org.junit.After
    fun stopTheConfigsEngine() = examples.DesignEditorExport.stopTheConfigsEngine()

    private fun start(): ScreenViewModel {
        // The editor's canvas starts the config's engine behind its licence check (no key ships): the start begins behind it.
        examples.DesignEditorExport.behindTheLicenceCheck(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        return androidx.lifecycle.ViewModelProvider(activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {})
            .get(ScreenViewModel::class.java)
    }

    /** The engine stands as started, with a scene whose page holds a graphic block; gives the block. */
    private fun running(controller: ScreenViewModel): Int {
        val engine = controller.engine
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val blocks = engine.blockApi
        val scene = runBlocking { engine.sceneApi.create() }
        val page = blocks.getResultCode(BlockType.page)
        val block = blocks.getResultCode(BlockType.graphic)
        blocks.setIntProperty(scene, page)
        blocks.setIntProperty(page, block)
        // A colour fill, as the editor's blocks have.
        val id = engine.nativeEngineId!!
        val fill = answer { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/color", it) } as Int
        answer { BlockNativeApi.setFill(id, block, fill, it) }
        return block
    }

    /** The scene that the preset loaded once the canvas was ready (the looper idled until then), with a new graphic block on its page; gives the block. */
    private fun loaded(controller: ScreenViewModel, fillType: String): Int {
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.isLoading.value as Boolean && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
        val id = controller.engine.getEngineId()
        val block = controller.engine.blockApi.getResultCode(BlockType.graphic)
        controller.engine.blockApi.setIntProperty(controller.engine.sceneApi.getPages().first() as Int, block)
        val callback = object : NativeCallback {
            var value: Any? = null
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        BlockNativeApi.createFill(id, fillType, callback)
        BlockNativeApi.setFill(id, block, callback.value as Int, callback)
        return block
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

    /** An event sent while another is processed waits until it ran, then runs (its edit lands last). */
    @Test
    fun anEventSentWhileAnotherIsProcessedRunsAfterIt() {
        val controller = start()
        val block = running(controller)
        controller.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)
        val order = ArrayList<String>()
        val handler = controller.eventHandler
        controller.eventHandler = { event ->
            val width = (event as OnChangeStrokeWidth).width
            order.add("start $width")
            if (width == 4f) controller.send(OnChangeStrokeWidth(6f))
            handler(event)
            order.add("end $width")
        }
        controller.send(OnChangeStrokeWidth(4f))
        idle()
        assertEquals(listOf("start 4.0", "end 4.0", "start 6.0", "end 6.0"), order)
        assertEquals(6f, controller.engine.blockApi.getFloatPropertyByName(block, "stroke/width"), 0f)
        assertFalse(controller.isProcessing.value)
        assertTrue(controller.eventsJob!!.isCompleted)
    }

    /** The screen waits for the engine's ready signal: the block runs only once the engine runs. */
    @Test
    fun theLoadWaitsForTheEnginesReadySignal() {
        val controller = start()
        // The screen began behind the licence check; its engine stops, so that the block waits for it.
        examples.DesignEditorExport.stopTheConfigsEngine()
        val ran = ArrayList<Any?>()
        controller.viewModelScope.launch(block = LaunchWithBlock(controller, { state, argument -> ran.add(state); ran.add(argument) }, "load"))
        idle()
        assertTrue(ran.isEmpty())
        running(controller)
        idle()
        assertEquals(listOf(controller, "load"), ran)
    }

    /**
     * From the canvas' first layout (the preset's scene loaded), the scene's changes reach the screen's state: a new active
     * scene (nothing selected in it) clears the current block; an edit mode set by the engine
     * ("Text") shows as text editing.
     */
    @Test
    fun theScenesChangesReachTheScreensState() {
        val controller = start()
        val block = loaded(controller, "//ly.img.ubq/fill/color")
        controller.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)
        runBlocking { controller.engine.sceneApi.create() }
        idle()
        assertNull(controller.selectedBlock.value)
        assertFalse((controller.editState.value as EditorUiViewState).isEditingText)
        controller.engine.editorApi.setEditMode("Text")
        idle()
        assertTrue((controller.editState.value as EditorUiViewState).isEditingText)
        controller.engine.editorApi.setEditMode("Transform")
        idle()
        assertFalse((controller.editState.value as EditorUiViewState).isEditingText)
        controller.engine.running.value = false
    }

    /** A view model of the editor on an engine of its own (not running), as the screen makes it. */
    private fun bare(): ScreenViewModel {
        val scope = object : scope.EditorContext2() {
            override val context = app.editor.config.EditorImpl(RuntimeEnvironment.getApplication(), app.scene.assets.EngineInstance("dialogs", false, 1), android.net.Uri.EMPTY)
        }
        val body: suspend (scope.EditorContext2) -> Unit = {}
        val none: suspend (scope.EditorContext2, Any?) -> Unit = { _, _ -> }
        @Suppress("UNCHECKED_CAST")
        return ScreenViewModel(scope, body as Function2<*, *, *>, body as Function2<*, *, *>,
            none as Function3<*, *, *, *>, none as Function3<*, *, *, *>, assets.AssetLibraryViewModel())
    }

    /**
     * The dialogs' confirm, dismiss and retry buttons (and back, the toggles, reset, next, done)
     * send their events to the view model, which hands each on to the screen; the last two kinds
     * give the view model's configuration and the arguments of its callbacks.
     */
    @Test
    fun theDialogsButtonsSendTheirEventsToTheViewModel() {
        val model = bare()
        val sent = listOf(0 to events.ConfirmEvent(true), 1 to DismissEvent, 2 to events.RetryEvent(), 9 to BackEvent,
            10 to ToggleEvent(true), 11 to ToggleEvent(false), 12 to ResetEvent, 13 to NextEvent, 14 to DoneEvent)
        for ((kind, event) in sent) {
            assertEquals(Unit, EventSender(model, kind)())
            idle()
            assertEquals(event, runBlocking { model.sideEffects.receive() })
        }
        assertTrue(EventSender(model, 15)() === model.editorContext)
        assertTrue(EventSender(model, 16)() === model.editorScope)
    }

    /**
     * The stroke colour that the sheet shows: the first colour while a colour is selected; else the
     * default colour in the pages view or for a sheet of a type only, the second colour with
     * nothing selected, the first with a block selected.
     */
    @Test
    fun theStrokeColourFollowsTheSelectionAndThePagesView() {
        fun color(selectedBlock: OnReplaceBlock?, pages: EditorPagesState?, item: model.item.TypedItem?, selectedColor: Any?): Long {
            val state = EditorUiViewState(false, false, false, false, selectedBlock, false, false, null, 0, false, false, pages, app.upload.asset.CollectingFlow(null, Unit, null))
            val shown = androidx.compose.runtime.mutableStateOf<Any?>(null)
            ComputeStrokeColor(1L, state, 2L, 3L, androidx.compose.runtime.mutableStateOf(selectedColor),
                androidx.compose.runtime.mutableStateOf(item), shown, null).invoke(kotlinx.coroutines.GlobalScope, null)
            return (shown.value as settings.StrokeColor).value
        }
        val block = OnReplaceBlock(7, BlockType.graphic)
        val pages = EditorPagesState(0, PageItem(1, true), emptyList<Any>(), emptyList<Any>(), 1f)
        assertEquals(1L, color(null, pages, null, androidx.compose.ui.graphics.Color.Red))
        assertEquals(2L, color(null, pages, null, null))
        assertEquals(3L, color(null, null, null, null))
        assertEquals(1L, color(block, null, null, null))
        assertEquals(2L, color(block, null, model.item.TypedItemOnly(app.editor.action.HistoryAction()), null))
    }

    /**
     * Before a capture from the camera: while the app declares the camera permission and doesn't
     * hold it, the check asks for it (its request flag) and launches nothing; once it is held, the
     * capture launches with its input, once.
     */
    @Test
    fun theCaptureAsksForTheCameraPermissionThenLaunches() {
        val application = RuntimeEnvironment.getApplication()
        val launched = ArrayList<Any?>()
        val launcher = object : androidx.activity.result.ActivityResultLauncher<Any?>() {
            override fun launch(input: Any?, options: androidx.core.app.ActivityOptionsCompat?) { launched.add(input) }
            override fun unregister() {}
            @Suppress("UNCHECKED_CAST")
            override val contract = app.camera.CameraSource() as androidx.activity.result.contract.ActivityResultContract<Any?, *>
        }
        val uri = android.net.Uri.parse("content://capture/photo.jpg")
        val open = app.upload.asset.CollectingFlow(null, uri, null)
        val request = androidx.compose.runtime.mutableStateOf(false)
        fun check() = CameraPermissionCheck(app.camera.CameraSource(), application, request, open, launcher, null).invoke(kotlinx.coroutines.GlobalScope, null)
        shadowOf(application).denyPermissions(android.Manifest.permission.CAMERA)
        check()
        assertTrue(request.value)
        assertTrue(launched.isEmpty())
        shadowOf(application).grantPermissions(android.Manifest.permission.CAMERA)
        check()
        check()
        assertEquals(listOf<Any?>(uri), launched)
    }
}
