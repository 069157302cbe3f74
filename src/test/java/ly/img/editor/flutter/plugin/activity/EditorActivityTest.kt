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

    /**
     * The start, for each preset (and DESIGN when the intent names none): the config (no licence
     * key) and the preset compose the preset's editor screen, its top bar's close, undo and redo
     * (disabled before an edit), preview toggle and export, and its dock's five buttons enabled. Its export, sent through the running editor's view model (OnExport), writes
     * the preset's file (a PDF for postcard and apparel, a PNG for design and video) and the
     * activity returns it (RESULT_OK, the result under `intent_extra_result_cesdk`) and finishes.
     * The engine of the config's licence runs only behind its check: the export begins behind it,
     * with that engine standing as started on a one-page scene of the engine stand-in.
     */
    @Test
    fun eachPresetOpensItsEditorAndExportsItsFile() {
        val previousContext = ApplicationContextHolder.context
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        try {
            for ((preset, type) in listOf(null to ".png", InputText.DESIGN to ".png", InputText.VIDEO to ".png", InputText.POSTCARD to ".pdf", InputText.APPAREL to ".pdf")) {
                val activity = start(Bundle().apply {
                    putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null))
                    if (preset != null) putParcelable("intent_extra_preset_cesdk", preset)
                    putParcelable("intent_extra_metadata_cesdk", Bundle().apply { putString("origin", "test") })
                })
                val view = content(activity).getChildAt(0)
                val root = CameraScreenReader.find(view, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
                println("EditorActivity ($preset) shows " + view + ": buttons " + buttons(root))
                assertTrue(view is ComposeView)
                assertEquals(listOf(true, false, false, true, true, true, true, true, true, true), buttons(root))
                assertFalse(activity.isFinishing)

                val controller = controller(activity)
                val engine = controller.engine
                val id = engine.coreApi.createEngine(-1, false, false)
                engine.nativeEngineId = id
                engine.running.value = true
                val callback = object : NativeCallback {
                    var value: Any? = null
                    override fun onResult(result: Any?) { value = result }
                    override fun onFailure(message: String) = throw IllegalStateException(message)
                }
                fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value
                val scene = ask { BlockNativeApi.create(id, "//ly.img.ubq/scene", it) } as Int
                val page = ask { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int
                ask { BlockNativeApi.appendChild(id, scene, page, it) }
                // The scene's load (behind the licence check) ends the loading state.
                controller.isLoading.value = false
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
                println("EditorActivity ($preset) returns " + returned)
                assertTrue(returned.coverUri.endsWith(type))
                assertTrue(File(Uri.parse(returned.coverUri).path!!).length() > 0)
                engine.running.value = false
                engine.coreApi.releaseEngine(id)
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
        val activity = start(Bundle().apply { putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null)) })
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

    /**
     * The preset's events: the editor's view model hands each event on to the preset's onEvent
     * (ExportScreen.reduce over the screen's state); the close event (Failure) finishes the
     * activity, with no result.
     */
    @Test
    fun thePresetsReducerClosesTheEditorOnItsCloseEvent() {
        val activity = start(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null))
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
     * An edit from the preset's panels (the inspector's stroke width on the selected block) reaches
     * the scene through the running editor's view model and engine. The engine of the config's
     * licence runs only behind its check: the test begins behind it, with that engine standing as
     * started.
     */
    @Test
    fun anEditFromThePanelsReachesTheScene() {
        val activity = start(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        val controller = controller(activity)
        val engine = controller.engine
        val previousId = engine.nativeEngineId
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        try {
            val blocks = engine.blockApi
            val block = blocks.getResultCode(app.scene.assets.BlockType.graphic)
            controller.selectedBlock.value = app.editor.OnReplaceBlock(block, app.scene.assets.BlockType.graphic)
            controller.onEvent(app.editor.OnChangeStrokeWidth(4f))
            assertEquals(4f, blocks.getFloatPropertyByName(block, "stroke/width"), 0f)
            assertTrue(engine.editorApi.canUndo())
        } finally {
            // Nothing stays selected once the engine is gone (the canvas menu reads the selection).
            controller.selectedBlock.value = null
            engine.running.value = false
            engine.nativeEngineId = previousId
        }
        idle()
    }

    /**
     * Undo and redo from the top bar that the screen places (EditorFunctions.editor's top slot):
     * after an edit, undo steps back over it (it can be redone) and redo steps forward again.
     * Behind the licence check, as above.
     */
    @Test
    fun theTopBarsUndoAndRedoStepThroughTheHistory() {
        val activity = start(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        val controller = controller(activity)
        val engine = controller.engine
        val previousId = engine.nativeEngineId
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        try {
            // A scene with a page holding a graphic block (with a colour fill, as the editor's blocks have).
            val blocks = engine.blockApi
            val scene = kotlinx.coroutines.runBlocking { engine.sceneApi.create() }
            val page = blocks.getResultCode(app.scene.assets.BlockType.page)
            val block = blocks.getResultCode(app.scene.assets.BlockType.graphic)
            val fill = object : NativeCallback {
                var value: Any? = null
                override fun onResult(result: Any?) { value = result }
                override fun onFailure(message: String) = throw IllegalStateException(message)
            }
            BlockNativeApi.createFill(engine.getEngineId(), "//ly.img.ubq/fill/color", fill)
            BlockNativeApi.setFill(engine.getEngineId(), block, fill.value as Int, fill)
            blocks.setIntProperty(scene, page)
            blocks.setIntProperty(page, block)
            // The canvas' first layout starts the controller's history observer.
            controller.onEvent(app.editor.OnLoadScene(800f, app.insets.EdgeInsets.ZERO, true))
            idle()
            controller.selectedBlock.value = app.editor.OnReplaceBlock(block, app.scene.assets.BlockType.graphic)
            controller.onEvent(app.editor.OnChangeStrokeWidth(4f))
            fun tap(index: Int) {
                // The buttons follow the history once a frame has recomposed them.
                fun button(): SemanticsNode = clickable(CameraScreenReader.find(content(activity).getChildAt(0), ViewRootForTest::class.java)!!
                    .semanticsOwner.unmergedRootSemanticsNode)[index]
                for (frame in 1..20) {
                    if (SemanticsProperties.Disabled !in button().config) break
                    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                }
                assertFalse(SemanticsProperties.Disabled in button().config)
                button().config[SemanticsActions.OnClick].action!!.invoke()
                idle()
            }
            tap(1)
            assertTrue(engine.editorApi.canRedo())
            tap(2)
            assertFalse(engine.editorApi.canRedo())
            assertTrue(engine.editorApi.canUndo())
        } finally {
            engine.running.value = false
            engine.nativeEngineId = previousId
        }
        idle()
    }

    /** The design editor's start, behind the licence check. */
    private fun startDesign() = start(Bundle().apply {
        putParcelable("intent_extra_config_cesdk", EditorSession("", "user", null))
        putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
    })

    private fun root(view: android.view.View) = CameraScreenReader.find(view, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode

    /** The screen's clickable nodes: the top bar's first (close, undo, redo, preview toggle, export while no preview shows). */
    private fun screenButtons(activity: Activity) = clickable(root(content(activity).getChildAt(0)))

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }

    /** Clicks the button labelled [label] in the dialog that shows last (the close confirmation). */
    private fun clickInDialog(label: String) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        click(clickable(root(dialog.window!!.decorView)).single { label in texts(it) })
    }

    /**
     * The top bar's close (OnBack to the controller, which hands the preset's close whether edits
     * are pending): with no edit the editor closes with no result (RESULT_CANCELED); after an edit
     * it asks first, "Keep editing" keeps it open and "Close" closes it.
     */
    @Test
    fun theCloseButtonClosesTheEditorAndAsksFirstAfterAnEdit() {
        val untouched = startDesign()
        click(screenButtons(untouched)[0])
        assertTrue(untouched.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(untouched).resultCode)

        val activity = startDesign()
        edit(activity)
        click(screenButtons(activity)[0])
        assertFalse(activity.isFinishing)
        clickInDialog("Keep editing")
        assertFalse(activity.isFinishing)
        click(screenButtons(activity)[0])
        clickInDialog("Close")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /**
     * A graphic block (with a colour fill, as the editor's blocks have) on the loaded scene's page,
     * selected through the engine as a tap on the canvas selects it; gives the block.
     */
    private fun selectABlock(activity: Activity): Int {
        val engine = controller(activity).engine
        val id = engine.getEngineId()
        val callback = object : NativeCallback {
            var value: Any? = null
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value
        val page = engine.sceneApi.getPages().first() as Int
        val block = ask { BlockNativeApi.create(id, "//ly.img.ubq/graphic", it) } as Int
        val fill = ask { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/color", it) } as Int
        ask { BlockNativeApi.setFill(id, block, fill, it) }
        ask { BlockNativeApi.appendChild(id, page, block, it) }
        ask { BlockNativeApi.setSelected(id, block, true, it) }
        idle()
        return block
    }

    /** One edit from the inspector: the selected block's stroke width (OnChangeStrokeWidth to the controller). */
    private fun edit(activity: Activity) {
        selectABlock(activity)
        controller(activity).onEvent(app.editor.OnChangeStrokeWidth(4f))
        idle()
    }

    /**
     * The top bar's preview toggle: while a block is selected the canvas menu and inspector show;
     * the toggle switches into the preview (no canvas menu or inspector, the bar keeps only the
     * toggle and export) and, tapped again, back (close, undo and redo again).
     */
    @Test
    fun thePreviewToggleSwitchesIntoThePreviewAndBack() {
        val activity = startDesign()
        selectABlock(activity)
        fun shown() = texts(root(content(activity).getChildAt(0)))
        fun bar() = screenButtons(activity).flatMap { descriptions(it) }.filter { it in listOf("Close editor", "Undo", "Redo", "Preview", "Edit", "Export") }
        assertTrue("Bring forward" in shown() && "Fill & Stroke" in shown())
        assertEquals(listOf("Close editor", "Undo", "Redo", "Preview", "Export"), bar())
        click(screenButtons(activity).single { "Preview" in descriptions(it) })
        assertTrue(controller(activity).isPreviewMode.value as Boolean)
        assertFalse("Bring forward" in shown() || "Fill & Stroke" in shown())
        assertEquals(listOf("Edit", "Export"), bar())
        click(screenButtons(activity).single { "Edit" in descriptions(it) })
        assertFalse(controller(activity).isPreviewMode.value as Boolean)
        assertEquals(listOf("Close editor", "Undo", "Redo", "Preview", "Export"), bar())
    }

    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } + node.children.flatMap { descriptions(it) }

    private fun clickable(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickable(it) }
}
