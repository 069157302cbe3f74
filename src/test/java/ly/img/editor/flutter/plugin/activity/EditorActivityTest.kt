package ly.img.editor.flutter.plugin.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.net.Uri
import android.os.Looper
import app.editor.config.EditorImpl
import app.scene.assets.EngineInstance
import app.thumbnail.ThumbnailResult
import app.viewmodels.ComposeViewModel
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    /** The engine of the config's key stops again after each test. */
    @org.junit.After
    fun stopTheConfigsEngine() = examples.DesignEditorExport.stopTheConfigsEngine()

    private fun start(extras: Bundle?): EditorActivity {
        // The editor's canvas starts the config's engine behind its licence check: the start begins behind it.
        if (extras?.containsKey("intent_extra_config_cesdk") == true && !keyless) {
            examples.DesignEditorExport.behindTheLicenceCheck(RuntimeEnvironment.getApplication())
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
        if (extras != null) intent.putExtras(extras)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /** The running editor's view model (the editor screen keeps it in the activity's store). */
    private fun controller(activity: Activity) = androidx.lifecycle.ViewModelProvider(
        (activity as EditorActivity).viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {},
    ).get(app.editor.state.EditorViewModel::class.java)

    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content)!!

    /** The screen's buttons, each as whether it is enabled. */
    private fun buttons(node: SemanticsNode): List<Boolean> =
        (if (SemanticsActions.OnClick in node.config) listOf(SemanticsProperties.Disabled !in node.config) else emptyList()) +
            node.children.flatMap { buttons(it) }

    /** Idles the main looper until the editor's scene has loaded (its loading state ends). */
    private fun loaded(activity: Activity): app.editor.state.EditorViewModel {
        val controller = controller(activity)
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.isLoading.value as Boolean && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        idle()
        assertFalse(controller.isLoading.value as Boolean)
        return controller
    }

    /** The preset's editor, started as an app starts it (the config's base URI: the asset sources' copy here). */
    private fun startPreset(preset: InputText?) = start(Bundle().apply {
        putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
        if (preset != null) putParcelable("intent_extra_preset_cesdk", preset)
        putParcelable("intent_extra_metadata_cesdk", Bundle().apply { putString("origin", "test") })
    })

    /**
     * The start, for each preset (and DESIGN when the intent names none): once the canvas is ready
     * the preset's onCreate loads its own scene (its page's size tells which; VIDEO's is a video
     * scene, for which the editor makes its timeline), the screen shows the top bar's close, undo and
     * redo (disabled), preview toggle and export, and the dock's five buttons enabled. Its export, sent through the running editor's
     * view model (OnExport), writes the loaded scene as the preset's file (a PDF for postcard and
     * apparel, a PNG for design and video) and the activity returns it (RESULT_OK) and finishes.
     * The engine of the config's licence runs only behind its check: the start begins behind it.
     */
    @Test
    fun eachPresetOpensOnItsOwnSceneAndExportsIt() {
        val previousContext = ApplicationContextHolder.context
        try {
            for ((preset, type, size) in listOf(
                Triple(null, ".png", 1080f to 1080f), Triple(InputText.DESIGN, ".png", 1080f to 1080f),
                Triple(InputText.VIDEO, ".png", 1080f to 1920f), Triple(InputText.POSTCARD, ".pdf", 1800f to 1200f),
                Triple(InputText.APPAREL, ".pdf", 1000f to 1200f),
            )) {
                val activity = startPreset(preset)
                val controller = loaded(activity)
                // The canvas's layout as the controller got it: its measured height, in portrait.
                assertTrue(controller.canvasHeight > 0f && controller.canvasLayout)
                val id = controller.engine.getEngineId()
                val page = ly.img.engine.internal.api.scene.SceneNativeApi.getPages(id).single()
                assertEquals(size, BlockNativeApi.getFloat(id, page, "width") to BlockNativeApi.getFloat(id, page, "height"))
                assertEquals(preset == InputText.VIDEO, ly.img.engine.internal.api.scene.SceneNativeApi.getMode(id) == "Video")
                assertEquals(preset == InputText.VIDEO, controller.timelineController != null)
                val view = content(activity).getChildAt(0)
                val root = CameraScreenReader.find(view, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
                // The VIDEO preset's screen also shows the timeline's header under the canvas.
                val timelineHeader = listOfNotNull(true.takeIf { preset == InputText.VIDEO })
                assertEquals(listOf(true, false, false, true, true, true, true, true, true, true) + timelineHeader, buttons(root))

                controller.onEvent(app.editor.OnExport.INSTANCE)
                val deadline = System.currentTimeMillis() + 10_000
                while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(5)
                }
                assertTrue(activity.isFinishing)
                assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
                @Suppress("DEPRECATION")
                val returned = shadowOf(activity).resultIntent.getParcelableExtra<ThumbnailResult>("intent_extra_result_cesdk")!!
                assertTrue(returned.coverUri.endsWith(type))
                assertTrue(File(Uri.parse(returned.coverUri).path!!).length() > 0)
                examples.DesignEditorExport.stopTheConfigsEngine()
            }
        } finally {
            ApplicationContextHolder.context = previousContext
        }
        idle()
    }

    /** Whether start leaves the engine of the config's key stopped (the licence check then runs). */
    private var keyless = false

    /**
     * The engine canvas from the start: without a key, the canvas's start of the config's engine is
     * refused by its licence check, and the editor closes with that error as its result.
     */
    @Test
    fun withoutAKeyTheCanvasStartIsRefusedAndTheEditorClosesWithTheError() {
        keyless = true
        val activity = start(Bundle().apply { putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri())) })
        // The start first waits for the engine's temp folders to be cleared on an IO thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(activity.isFinishing)
        assertFalse(app.sdk.helpers.SdkUtils.getOrCreateEngine("").running.value)
        assertEquals(29056, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(activity).resultIntent.getSerializableExtra("intent_extra_result_cesdk") is ly.img.engine.LicenseException)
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
        val activity = start(Bundle().apply { putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri())) })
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

    /**
     * The preset's events: the editor's view model hands each event on to the preset's onEvent
     * (ExportScreen.reduce over the screen's state); the close event (Failure) finishes the
     * activity, with no result.
     */
    @Test
    fun thePresetsReducerClosesTheEditorOnItsCloseEvent() {
        val activity = start(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
            putParcelable("intent_extra_preset_cesdk", InputText.VIDEO)
        })
        val controller = controller(activity)
        assertFalse(activity.isFinishing)
        controller.onEvent(app.upload.asset.Failure(null))
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** The video preset's state: loading shows until the export is written, then the export's progress and its file. */
    @Test
    fun thePresetsReducerFollowsTheExportsEvents() {
        val activity = start(null)
        val configuration = ly.img.android.pesdk.ui.panels.r_2.b.editorConfiguration()
        val scope = object : scope.EditorContext2() { override val context = EditorImpl(activity, EngineInstance("reduce", false, 1), Uri.EMPTY) }
        @Suppress("UNCHECKED_CAST")
        val reduce = configuration.onEvent as (Any?, Any?, Any?) -> app.editor2.EditorUiState
        var state = configuration.header as app.editor2.EditorUiState
        assertTrue(state.showLoading)
        state = reduce(scope, state, app.editor2.OpenState.INSTANCE)
        assertFalse(state.showLoading)
        state = reduce(scope, state, app.editor2.ProgressState2(0.5f))
        assertEquals(app.editor2.LoadingState2(0.5f), state.videoExportStatus)
        val file = File(activity.cacheDir, "export.mp4")
        state = reduce(scope, state, app.editor2.FileReady(file, "video/mp4"))
        assertEquals(app.editor2.SuccessState(file, "video/mp4"), state.videoExportStatus)
        state = reduce(scope, state, app.editor2.ErrorState(IllegalStateException("no engine")))
        assertEquals("no engine", state.error!!.message)
        assertFalse(state.showLoading)
        assertFalse(activity.isFinishing)
    }

    /**
     * A block selected through the engine (as a tap on the canvas selects it: the scene's greeting
     * text) shows the canvas menu and the inspector bar for it; Duplicate and Delete act on it;
     * deselected, both go. Behind the licence check, as above.
     */
    @Test
    fun aBlockSelectedThroughTheEngineShowsTheCanvasMenuAndTheInspectorBar() {
        val activity = startPreset(InputText.DESIGN)
        val controller = loaded(activity)
        val id = controller.engine.getEngineId()
        val greeting = app.assets.getGreetingBlock(controller.engine)
        val page = ask { BlockNativeApi.getParent(id, greeting, it) } as Int
        fun children() = ask { BlockNativeApi.getChildren(id, page, it) } as List<*>
        val menu = listOf("Duplicate", "Delete", "Edit", "Format")
        assertTrue(menu.none { it in CameraScreenReader.texts(activity) })

        BlockNativeApi.setSelected(id, greeting, true, engineCallback)
        idle()
        assertEquals(greeting, (controller.selectedBlock.value as app.editor.OnReplaceBlock).designBlock)
        assertTrue(CameraScreenReader.texts(activity).toString(), CameraScreenReader.texts(activity).containsAll(menu))
        assertTrue(CameraScreenReader.click(activity, "Duplicate"))
        idle()
        assertEquals(2, children().size)
        assertTrue(CameraScreenReader.click(activity, "Delete"))
        idle()
        assertEquals(1, children().size)

        for (block in children()) BlockNativeApi.setSelected(id, block as Int, false, engineCallback)
        idle()
        assertEquals(null, controller.selectedBlock.value)
        assertTrue(menu.none { it in CameraScreenReader.texts(activity) })
    }

    /**
     * Undo and redo from the top bar (EditorFunctions.editor's top slot, after its close button): on
     * the freshly loaded scene both are disabled and a tap changes nothing; after an edit (the
     * inspector's stroke width on the block selected through the engine) undo is enabled, and a tap
     * on it reverts the edit in the engine and enables redo, whose tap brings the edit back. Behind
     * the licence check, as above.
     */
    @Test
    fun theTopBarsUndoRevertsAnEditAndIsDisabledOnAFreshScene() {
        val activity = startPreset(InputText.DESIGN)
        val controller = loaded(activity)
        val engine = controller.engine
        val id = engine.getEngineId()
        fun button(index: Int): SemanticsNode = clickable(CameraScreenReader.find(content(activity).getChildAt(0), ViewRootForTest::class.java)!!
            .semanticsOwner.unmergedRootSemanticsNode)[index]
        fun tap(index: Int) { button(index).config.getOrNull(SemanticsActions.OnClick)?.action?.invoke(); idle() }
        val scene = ly.img.engine.internal.api.scene.SceneNativeApi.saveToString(id, engine.sceneApi.get()!!, emptyList())
        for (index in 1..2) {
            assertTrue(SemanticsProperties.Disabled in button(index).config)
            tap(index)
        }
        assertEquals(scene, ly.img.engine.internal.api.scene.SceneNativeApi.saveToString(id, engine.sceneApi.get()!!, emptyList()))
        assertFalse(engine.editorApi.canUndo())

        val greeting = app.assets.getGreetingBlock(engine)
        BlockNativeApi.setSelected(id, greeting, true, engineCallback)
        idle()
        controller.onEvent(app.editor.OnChangeStrokeWidth(4f))
        idle()
        assertEquals(4f, engine.blockApi.getFloatPropertyByName(greeting, "stroke/width"), 0f)
        assertFalse(SemanticsProperties.Disabled in button(1).config)
        tap(1)
        assertEquals(0f, engine.blockApi.getFloatPropertyByName(greeting, "stroke/width"), 0f)
        assertFalse(SemanticsProperties.Disabled in button(2).config)
        assertTrue(engine.editorApi.canRedo())
        tap(2)
        assertEquals(4f, engine.blockApi.getFloatPropertyByName(greeting, "stroke/width"), 0f)
    }

    private fun root(view: android.view.View) = CameraScreenReader.find(view, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode

    /** The screen's clickable nodes: the top bar's first (close, undo, redo, preview toggle, export while no preview shows). */
    private fun screenButtons(activity: Activity) = clickable(root(content(activity).getChildAt(0)))

    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } + node.children.flatMap { descriptions(it) }

    /**
     * The top bar's close (OnBack to the controller, which hands the preset's close whether edits
     * are pending): with no edit the editor closes with no result (RESULT_CANCELED).
     */
    @Test
    fun theCloseButtonClosesTheEditor() {
        val activity = startPreset(InputText.DESIGN)
        loaded(activity)
        screenButtons(activity)[0].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /**
     * The top bar's close after an edit (the inspector's stroke width on the block selected through
     * the engine) asks to confirm: "Keep editing" keeps the editor open; closed again, "Close" closes
     * it with no result (RESULT_CANCELED).
     */
    @Test
    fun afterAnEditTheCloseButtonAsksToConfirm() {
        val activity = startPreset(InputText.DESIGN)
        val controller = loaded(activity)
        BlockNativeApi.setSelected(controller.engine.getEngineId(), app.assets.getGreetingBlock(controller.engine), true, engineCallback)
        idle()
        controller.onEvent(app.editor.OnChangeStrokeWidth(4f))
        idle()
        fun tap(node: SemanticsNode?) { node!!.config[SemanticsActions.OnClick].action!!.invoke(); idle() }
        fun dialogButton(label: String) = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.let { dialog -> clickable(root(dialog.window!!.decorView)).firstOrNull { label in texts(it) } }
        tap(screenButtons(activity)[0])
        assertTrue(listOf("Keep editing", "Close").all { dialogButton(it) != null })
        tap(dialogButton("Keep editing"))
        assertEquals(null, dialogButton("Close"))
        assertFalse(activity.isFinishing)
        tap(screenButtons(activity)[0])
        tap(dialogButton("Close"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }

    /**
     * The top bar's preview toggle: while a block selected through the engine shows the canvas menu
     * and the inspector bar, the toggle switches into the preview (neither shows, the bar keeps only
     * the toggle and export) and, tapped again, back (close, undo and redo again).
     */
    @Test
    fun thePreviewToggleSwitchesIntoThePreviewAndBack() {
        val activity = startPreset(InputText.DESIGN)
        val controller = loaded(activity)
        BlockNativeApi.setSelected(controller.engine.getEngineId(), app.assets.getGreetingBlock(controller.engine), true, engineCallback)
        idle()
        val menu = listOf("Duplicate", "Format")
        fun bar() = screenButtons(activity).flatMap { descriptions(it) }
            .filter { it in listOf("Close editor", "Undo", "Redo", "Preview", "Edit", "Export") }.sorted()
        assertTrue(CameraScreenReader.texts(activity).containsAll(menu))
        assertEquals(listOf("Close editor", "Export", "Preview", "Redo", "Undo"), bar())
        screenButtons(activity).single { "Preview" in descriptions(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(controller.isPreviewMode.value as Boolean)
        assertTrue(menu.none { it in CameraScreenReader.texts(activity) })
        assertEquals(listOf("Edit", "Export"), bar())
        screenButtons(activity).single { "Edit" in descriptions(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertFalse(controller.isPreviewMode.value as Boolean)
        assertEquals(listOf("Close editor", "Export", "Preview", "Redo", "Undo"), bar())
    }

    private val engineCallback = object : NativeCallback {
        var value: Any? = null
        override fun onResult(result: Any?) { value = result }
        override fun onFailure(message: String) = throw IllegalStateException(message)
    }

    private fun ask(request: (NativeCallback) -> Unit): Any? = engineCallback.also(request).value

    private fun clickable(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickable(it) }
}
