/*
 * Runs the editor controller's core jobs against an engine id made by hand and marked as running,
 * and checks what each job leaves behind: block properties and undo steps in the engine, events on
 * the sideEffects channel, sheet values and heights, and the texts of the composed host. The
 * helper editor() passes one onCreate body into both creation slots and routes onError into
 * errors. Sheet tests either drive a sheet state with fixed anchors from coroutines on
 * AndroidUiDispatcher.Main, or compose SheetHostContent in a ComponentActivity and read its
 * semantics through CameraScreenReader. Work posted to the main looper only runs when a test idles
 * it, so each step that launches, sends or animates is followed by idle() before its assertion,
 * and each test leaves the looper drained.
 */
package app.editor

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.camera.CameraScreenReader
import androidx.compose.ui.semantics.getOrNull
import app.render.ColorMode
import app.upload.asset.Failure
import compat.ComposeCalls
import android.os.Looper
import android.view.View
import android.view.MotionEvent
import android.os.SystemClock
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import ui.sheet.HiddenStateFilter
import ui.sheet.ModalSheet
import ui.sheet.SheetValue
import app.editor.config.EditorImpl
import app.editor.state.EditorViewModel as ScreenViewModel
import app.scene.assets.BlendMode2
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import app.sources.AssetFilter
import app.upload.asset.LaunchContract
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2

/** The editor's core jobs, each from the controller that the editor's screen sends its events to. */
@RunWith(RobolectricTestRunner::class)
class EditorCoreTest {
    /** Compose's main dispatcher is shared by the tests of this JVM: leave it no pending dispatch. */
    @org.junit.After
    fun idleMainLooper() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * Collects every Throwable the editor's onError callback gets. JUnit 4 makes a new instance
     * for each test method, so each test starts with an empty list.
     */
    private val errors = ArrayList<Throwable>()

    /** An editor on an engine that stands as started: the test begins behind the licence check (no key is made). */
    private fun editor(onCreate: suspend (EditorContext2) -> Unit = {}): ScreenViewModel {
        // Set again on each call, since Robolectric gives each test its own application object.
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        // Each editor gets its own engine, so block ids, scenes and undo history never carry over
        // between tests.
        val engine = EngineInstance("core", false, 1)
        // The native id is assigned and running is set to true by hand, without startEngine; the
        // host test further down shows that startEngine can fail when the engine is refused.
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        // The editor's context is bound to the engine made above; Uri.EMPTY is passed as the Uri.
        val scope = object : EditorContext2() {
            override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        }
        // Appending here is what lets the setup tests assert errors.single() or an empty list.
        val onError: suspend (EditorContext2, Throwable) -> Unit = { _, error -> errors.add(error) }
        // The other two three-argument callbacks do nothing.
        val none: suspend (EditorContext2, Any?) -> Unit = { _, _ -> }
        // At runtime a suspend lambda with n parameters is a function of n + 1 arguments, the last
        // being the continuation. That is why the one-argument onCreate goes in as Function2 and
        // the two-argument callbacks go in as Function3.
        @Suppress("UNCHECKED_CAST")
        return ScreenViewModel(
            scope, onCreate as Function2<*, *, *>, onCreate as Function2<*, *, *>,
            none as Function3<*, *, *, *>, onError as Function3<*, *, *, *>, AssetLibraryViewModel(),
        )
    }

    /**
     * Six inspector events on one selected block, each read back from the engine, then the undo
     * history is counted.
     */
    @Test
    fun inspectorChangesSetTheSelectedBlockThroughTheEngineEachWithOneUndoStep() {
        // The editor is built first, so blockApi belongs to its own engine.
        val editor = editor()
        val blocks = editor.engine.blockApi
        val block = blocks.getResultCode(BlockType.graphic)
        // Every event below acts on selectedBlock, so the block must be selected before any of
        // them is handled.
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)

        // onEvent is called directly instead of send, so each change is in the engine when the
        // call returns and no idling is needed before the reads.
        editor.onEvent(OnChangeStrokeWidth(4f))
        // 5.4 points are read back as the int 5: the engine property holds a whole number of
        // points.
        editor.onEvent(OnChangeStarPoints(5.4f))
        editor.onEvent(ChangeFillStyle("Gradient"))
        // The angle is given in degrees and stored in radians, so 90 becomes π/2 ≈ 1.5708. The 1.5
        // is stored unchanged as crop/scaleRatio.
        editor.onEvent(OnCropStraighten(90f, 1.5f))
        editor.onEvent(OnChangeBlendMode(BlendMode2.MULTIPLY))
        editor.onEvent(ChangeFontSize(24f))

        // A tolerance of 0 means the width is stored exactly as sent.
        assertEquals(4f, blocks.getFloatPropertyByName(block, "stroke/width"), 0f)
        assertEquals(5, blocks.getIntProperty(block, "shape/star/points"))
        assertEquals("Gradient", blocks.getStringProperty(block, "fill/style"))
        // 1e-6 allows for the rounding of π/2 when it is converted to Float.
        assertEquals((Math.PI / 2).toFloat(), blocks.getFloatPropertyByName(block, "crop/rotation"), 1e-6f)
        assertEquals(1.5f, blocks.getFloatPropertyByName(block, "crop/scaleRatio"), 0f)
        // assertSame: the engine gives back the same enum constant.
        assertSame(BlendMode2.MULTIPLY, blocks.getBlockKind(block))
        assertEquals(24f, blocks.getFloatPropertyByName(block, "text/fontSize"), 0f)
        // Undo suspends, so each call is run under runBlocking. The loop stops when canUndo turns
        // false.
        val history = editor.engine.editorApi
        var steps = 0
        while (history.canUndo()) {
            runBlocking { history.undo() }
            steps++
        }
        // Six events give six steps: each event adds exactly one undo step, and none of them
        // merges with or splits from another.
        assertEquals(6, steps)
        // Drains anything the edits posted, so no dispatch carries over to the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUploadRequestLaunchesTheContentPickForItsMimeType() {
        val editor = editor()
        // The handler is invoked with a mime type, an AssetFilter for the uploads source and a
        // null last argument.
        UploadRequestHandler(editor, 0)("image/*", AssetFilter("uploads", "image/*"), null)
        // The request runs on the main looper; until it is idled, sideEffects holds nothing and
        // receive() would block.
        shadowOf(Looper.getMainLooper()).idle()
        // The pick's contract goes first to the screen, then the request itself.
        val launch = runBlocking { editor.sideEffects.receive() } as LaunchContract
        // The pick contract's input is the mime type string itself.
        assertEquals("image/*", launch.input)
        // The second side effect carries the same mime type, so the screen learns which content
        // kind was asked for.
        assertEquals("image/*", (runBlocking { editor.sideEffects.receive() } as OnLaunchGetContent).mimeType)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCameraRequestLaunchesThePhotoCaptureIntoAFileOfTheAppsProvider() {
        // The file provider keeps each authority's roots in a static cache: drop those of an earlier
        // test's files folder (Robolectric gives each test its own).
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val editor = editor()
        // The camera click goes through onEvent; its launch only reaches sideEffects once the
        // looper is idled.
        editor.onEvent(SystemCameraClick(false, null, false))
        shadowOf(Looper.getMainLooper()).idle()
        val launch = runBlocking { editor.sideEffects.receive() } as LaunchContract
        // The capture contract's input must be a Uri: a file the camera writes into.
        assertTrue(launch.contract is app.contract.PhotoCaptureContract)
        val app = RuntimeEnvironment.getApplication()
        // The authority is the package name followed by a fixed suffix. For a package
        // "com.example.app" it would be "com.example.app.ly.img.editor.fileprovider".
        assertEquals("${app.packageName}.ly.img.editor.fileprovider", (launch.input as Uri).authority)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSetupConfiguresTheEngineAndTurnsZoomOnOnceOnCreateHasMadeAScene() {
        // lateinit lets the onCreate body refer to the editor that this same call returns. The
        // body only runs later, inside loadScene, when editor is already assigned.
        lateinit var editor: ScreenViewModel
        editor = editor {
            // As an app's onCreate: a scene with one page.
            val blocks = editor.engine.blockApi
            // The same setIntProperty(parent, child) call the other tests here use to put a page
            // in the scene.
            blocks.setIntProperty(editor.engine.sceneApi.create(), blocks.getResultCode(BlockType.page))
        }
        // loadScene suspends until onCreate and the setup after it are done, and runBlocking waits
        // for that.
        runBlocking { editor.loadScene() }
        shadowOf(Looper.getMainLooper()).idle()
        // Compared with an empty list, so a failure shows the errors that were recorded.
        assertEquals(emptyList<Throwable>(), errors)
        // The value is typed Any?, so it is cast. Zoom is on only once a scene exists.
        assertTrue(editor.zoomEnabled.value as Boolean)
        val settings = editor.engine.editorApi
        // The setup gives the placeholder highlight the same colour as the highlight.
        assertEquals(runBlocking { settings.getSettingColor("highlightColor") }, runBlocking { settings.getSettingColor("placeholderHighlightColor") })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSetupWhoseOnCreateMakesNoSceneEndsInTheEditorsErrorBody() {
        // No onCreate body is given, so no scene is made.
        val editor = editor()
        runBlocking { editor.loadScene() }
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one error reached onError.
        assertEquals("onCreate body must contain scene creation.", errors.single().message)
        // Zoom stays off when the setup ends in an error.
        assertFalse(editor.zoomEnabled.value as Boolean)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anInsetsUpdateWithNoSheetOpenRunsThroughTheSheetRefresh() {
        lateinit var editor: ScreenViewModel
        editor = editor {
            val blocks = editor.engine.blockApi
            blocks.setIntProperty(editor.engine.sceneApi.create(), blocks.getResultCode(BlockType.page))
        }
        runBlocking { editor.loadScene() }
        shadowOf(Looper.getMainLooper()).idle()
        // The canvas fit ends in refreshBlockSheet, whose handler 5 takes the open sheet (none).
        val job = editor.updateInsets()
        shadowOf(Looper.getMainLooper()).idle()
        // A job that threw also counts as cancelled, so completed and not cancelled means the
        // chain ran to its normal end.
        assertTrue(job.isCompleted)
        assertFalse(job.isCancelled)
        // No sheet was open, and the refresh opened none.
        assertNull(editor.sheetState.value)
    }

    /** A sheet state with its anchors laid out as a 1000 px screen would give them. */
    private fun sheet(initial: SheetValue) = ModalSheet.createState(tween<Float>(100), HiddenStateFilter, initial, true).also {
        // The anchors are offsets from the top: Hidden sits at the bottom edge (1000) and Expanded
        // at the top (0). Passing initial places the sheet on that anchor right away.
        it.draggable.updateAnchors(DraggableAnchors { SheetValue.Hidden at 1000f; SheetValue.HalfExpanded at 500f; SheetValue.Expanded at 0f }, initial)
    }

    @Test
    fun theSetupJobTakesTheEditorsUiEventsToTheSheetsTheMessageHostAndOnError() {
        val editor = editor()
        // A real activity is passed to the setup job; the test also uses it to resolve the
        // expected message string.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val messages = SnackbarHostState()
        // The scrim sheet starts expanded, so that hiding it shows as a change.
        val (sheet, scrim) = sheet(SheetValue.Hidden) to sheet(SheetValue.Expanded)
        // Hiding the sheet must turn these from true/false into false/true.
        val (shown, wasShown) = mutableStateOf<Any?>(true) to mutableStateOf<Any?>(false)
        val exits = ArrayList<Any?>()
        // This scope dispatches on the main looper, so idle() is what drives the setup job and its
        // animations.
        val scope = CoroutineScope(AndroidUiDispatcher.Main)
        // The setup job collects the editor's UI commands for as long as the scope lives.
        scope.launch(block = EditorSetupJob(editor, { exits.add(it) }, scope, shown, wasShown, sheet, scrim, messages, activity))
        // Two seconds of looper time is longer than the 100 ms tween, so each animation has
        // settled when an assertion runs.
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        idle()

        editor.dispatchUiCommand(ChangeSheetStateAction(SheetValue.Expanded))
        idle()
        assertEquals(SheetValue.Expanded, sheet.draggable.currentValue)
        editor.dispatchUiCommand(ChangeSheetStateAction(SheetValue.Hidden))
        idle()
        assertEquals(SheetValue.Hidden, sheet.draggable.currentValue)
        // A hidden sheet clears shown and records wasShown.
        assertEquals(listOf(false, true), listOf(shown.value, wasShown.value))
        editor.dispatchUiCommand(HideScrimSheetAction.INSTANCE)
        idle()
        assertEquals(SheetValue.Hidden, scrim.draggable.currentValue)
        // The command carries a string resource id; the job resolves it and shows the text in the
        // snackbar host.
        editor.dispatchUiCommand(ErrorState(android.R.string.cancel))
        idle()
        assertEquals(activity.getString(android.R.string.cancel), messages.currentSnackbarData?.visuals?.message)
        val error = IllegalStateException("engine stopped")
        // The error passed to ExitState reaches the exit callback as the same object.
        editor.dispatchUiCommand(ExitState(error))
        idle()
        assertEquals(listOf<Any?>(error), exits)
        // Cancelling ends the collecting job; the idle after it runs whatever the cancellation
        // posted.
        scope.cancel()
        idle()
    }

    /** The activity recreated (rotated, say) while a launched picker is open: the picked file still reaches the contract's onResult. */
    @Test
    fun aContractsResultThatComesToTheRecreatedActivityRunsItsOnResult() {
        val editor = editor()
        // The controller is kept instead of get(), so the activity can be recreated later.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var launch: ((LaunchContract) -> Unit)? = null
        // Composes a launcher bound to the editor and keeps it. The same lambda is used again on
        // the recreated activity.
        val content = { host: ComponentActivity -> host.setContent { launch = editorui.rememberContractLauncher(editor, editor.editorScope) } }
        content(activity.get())
        shadowOf(Looper.getMainLooper()).idle()
        val results = ArrayList<Any?>()
        // onResult receives the contract's result; for GetContent that is the picked Uri.
        launch!!(LaunchContract(androidx.activity.result.contract.ActivityResultContracts.GetContent(), "image/*", { _: Any?, result: Any? -> results.add(result) }))
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent gives the request code the registry assigned to this launch.
        val pick = shadowOf(activity.get()).nextStartedActivityForResult
        // recreate saves and restores instance state, which is where the activity result registry
        // keeps its pending request codes.
        activity.recreate()
        // The result comes before the new activity's screen is composed, as on a device.
        val picked = Uri.parse("content://media/sunset.png")
        // The registry holds a result that arrives before any launcher has registered under its
        // key, and delivers it once one does.
        activity.get().activityResultRegistry.dispatchResult(pick.requestCode, android.app.Activity.RESULT_OK, android.content.Intent().setData(picked))
        // Composing again registers the launcher under the saved key, which lets the held result
        // through.
        content(activity.get())
        shadowOf(Looper.getMainLooper()).idle()
        // The result arrives exactly once, as the picked Uri.
        assertEquals(listOf<Any?>(picked), results)
    }

    @Test
    fun theRememberedSheetKeepsItsRestValueAcrossARecompositionAndARecreatedActivity() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // Collects the state object that each composition gets back.
        val sheets = ArrayList<ui.sheet.ValueHolder>()
        val recompositions = mutableStateOf(0)
        val content = { host: ComponentActivity ->
            host.setContent {
                // Reading the counter here makes the content recompose whenever it changes.
                recompositions.value
                sheets.add(ui.sheet.rememberSheetState(tween<Float>(100), HiddenStateFilter, true))
            }
        }
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        content(activity.get())
        idle()
        val sheet = sheets.single()
        // No initial value is given, so the sheet keeps the value it already had.
        sheet.draggable.updateAnchors(DraggableAnchors { SheetValue.Hidden at 1000f; SheetValue.HalfExpanded at 500f; SheetValue.Expanded at 0f })
        val scope = CoroutineScope(AndroidUiDispatcher.Main)
        scope.launch(block = ExpandSheetJob(sheet))
        // Idle, a wall-clock wait, then idle again: together these let the expand animation
        // finish.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
        idle()
        assertEquals(SheetValue.HalfExpanded, sheet.draggable.currentValue)
        // sendApplyNotifications pushes the counter write to the composition; without it the
        // recomposition would not run.
        recompositions.value++
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        idle()
        // remember gave back the same object on recomposition, so the list holds one sheet twice.
        assertEquals(listOf(sheet, sheet), sheets)
        // The saved instance state brings the sheet back at its rest value.
        activity.recreate()
        content(activity.get())
        idle()
        // The recreated activity composed a third time.
        assertEquals(3, sheets.size)
        // A new state object, restored from saved state instead of carried over.
        assertFalse(sheets.last() === sheet)
        assertEquals(SheetValue.HalfExpanded, sheets.last().draggable.currentValue)
        scope.cancel()
        idle()
    }

    /** Sheet content of a type with the given traits. */
    private fun item(expandable: Boolean, hidden: Boolean) = object : model.item.TypedItem {
        // The type's traits repeat expandable and hidden; the third trait is false.
        override fun getType() = object : asset.AssetType() {
            override fun getTraits() = Traits(expandable, hidden, false)
        }
        override fun isExpandable() = expandable
        override fun isHidden() = hidden
        override fun isLocked() = false
    }

    @Test
    fun theSheetFollowsItsContentHalfExpandedForAnExpandableHiddenTypeExpandedForOthersHiddenWithout() {
        val sheet = sheet(SheetValue.Hidden)
        val content = mutableStateOf<model.item.TypedItem?>(null)
        // The flags start as true/false, so the sync job's writes show as changes.
        val (partiallyExpanded, expanded) = mutableStateOf(true) to mutableStateOf(false)
        val scope = CoroutineScope(AndroidUiDispatcher.Main)
        // As the sheet host launches it on each new content.
        val show = { item: model.item.TypedItem? ->
            content.value = item
            scope.launch(block = SheetStateSync(sheet, content, partiallyExpanded, expanded, mutableStateOf<settings.EditorSettings?>(settings.EditorSettings(true))))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            sheet.draggable.currentValue
        }
        // An expandable, hidden type opens half expanded.
        assertEquals(SheetValue.HalfExpanded, show(item(expandable = true, hidden = true)))
        // Opening flips the two flags to false/true.
        assertEquals(listOf(false, true), listOf(partiallyExpanded.value, expanded.value))
        // A type that is neither expandable nor hidden opens fully expanded.
        assertEquals(SheetValue.Expanded, show(item(expandable = false, hidden = false)))
        // With no content, the sheet goes hidden and the flags return to true/false.
        assertEquals(SheetValue.Hidden, show(null))
        assertEquals(listOf(true, false), listOf(partiallyExpanded.value, expanded.value))
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSheetsLaunchJobsSendItsVisibleHeightAsItMovesAndCloseItWhenItSettlesHidden() {
        lateinit var editor: ScreenViewModel
        editor = editor {
            val blocks = editor.engine.blockApi
            blocks.setIntProperty(editor.engine.sceneApi.create(), blocks.getResultCode(BlockType.page))
        }
        runBlocking { editor.loadScene() }
        // Starts hidden, at offset 1000.
        val sheet = sheet(SheetValue.Hidden)
        val scope = CoroutineScope(AndroidUiDispatcher.Main)
        // At density 2, with 50 px of handles and no timeline; the sheet is shown when it opens.
        val shown = mutableStateOf<Any?>(false)
        @Suppress("UNCHECKED_CAST")
        val launch = OnLaunchCollector(sheet, shown, editor, 2f, mutableStateOf<Any?>(50f), mutableStateOf<Any?>(false), null)
        // The collector is cast to the suspend receiver type that launch takes.
        scope.launch(block = launch as suspend CoroutineScope.() -> Unit)
        val idle = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // As a composition's snapshot manager would; the offsets' 16 ms debounce runs on the coroutines' own clock.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // While shown is false, nothing that happens counts as an opened sheet.
        idle()
        shown.value = true
        scope.launch { sheet.animateTo(SheetValue.HalfExpanded) }
        idle()
        // Half expanded sits at offset 500, so 500 px are visible: (500 − 50) / 2 = 225.
        assertEquals((500f - 50f) / 2, editor.sheetHeight, 0.01f)
        // Dragged up to 200 px: 800 px shown, counted up to 70% of the sheet.
        sheet.draggable.dispatchRawDelta(-300f)
        idle()
        // (700 − 50) / 2 = 325.
        assertEquals((700f - 50f) / 2, editor.sheetHeight, 0.01f)
        // tryReceive drains the channel without blocking and stops at the first empty read.
        val sent = { generateSequence { editor.sideEffects.tryReceive().getOrNull() }.toList() }
        // Moving the sheet while it is open must not close it.
        assertFalse(sent().any { it is app.event.CloseSheetEvent })
        // Settling to Hidden with velocity 0 ends on the Hidden anchor.
        scope.launch { sheet.animation.settle(SheetValue.Hidden, 0f) }
        idle()
        assertEquals(SheetValue.Hidden, sheet.draggable.currentValue)
        // A hidden sheet reports a height of exactly 0.
        assertEquals(0f, editor.sheetHeight, 0f)
        // The close event is sent only once the sheet has settled hidden.
        assertTrue(sent().any { it is app.event.CloseSheetEvent })
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSheetHostComposesTheRootContentRunsTheSetupAndShowsTheEditorsErrors() {
        val editor = editor()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val exits = ArrayList<Any?>()
        // Builds a composable text call for a label, with an unspecified colour and the default
        // style.
        val text = { label: String -> { composer: Any?, modifier: Modifier -> ComposeCalls.text(label, modifier, Color.Unspecified.value.toLong(), TextStyle.Default, composer as Composer) } }
        val topBar: (Composer, Int) -> Unit = { composer, _ -> text("Design editor")(composer, Modifier) }
        // The same lambda fills two slots and applies the padding the host passes to it.
        val canvas: (Any?, Any?, Any?, Any?) -> Any? = { _, padding, composer, _ -> text("Canvas")(composer, Modifier.padding(padding as PaddingValues)) }
        activity.setContent {
            // SheetHostContent returns a composable, which is invoked with the current composer.
            SheetHostContent(
                Bundle(), ColorMode.SURFACE_VIEW, editor.editState.value as EditorUiViewState, editor.editorScope, editor.editorContext,
                { _, _ -> Unit }, topBar, canvas, { _, _, _ -> Unit }, canvas, editor, { exits.add(it) }, 0, 0, 0,
            ).invoke(currentComposer, 0)
        }
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        idle()
        // Compared as a set: the canvas lambda is used in two slots and may show its text more
        // than once.
        assertEquals(setOf("Design editor", "Canvas"), CameraScreenReader.texts(activity).toSet())

        // A message from the editor reaches the root content's message host through the setup job.
        editor.dispatchUiCommand(ErrorState(android.R.string.cancel))
        idle()
        // The resolved string is among the texts on screen.
        assertTrue(activity.getString(android.R.string.cancel) in CameraScreenReader.texts(activity))
        // An engine that is refused at its start: its error ends the editor through the host.
        val failed = runCatching { runBlocking { EngineInstance("refused", false, 1).startEngine(null, null, null) } }.exceptionOrNull()!!
        // The error is wrapped in Failure and sent through onEvent.
        editor.onEvent(Failure(failed))
        idle()
        // The host hands the same throwable to the exit callback.
        assertEquals(listOf<Any?>(failed), exits)
        // Finishing the activity disposes the composition, and the idle afterwards runs what that
        // posts.
        activity.finish()
        idle()
    }

    @Test
    fun theSheetOpensExpandsAndSettlesHiddenInTheHost() {
        val editor = editor()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val text = { label: String, composer: Any? -> ComposeCalls.text(label, Modifier, Color.Unspecified.value.toLong(), TextStyle.Default, composer as Composer) }
        val sheetContent: (Any?, Any?, Any?) -> Any = { _, composer, _ -> text("Sheet", composer) }
        activity.setContent {
            SheetHostContent(
                Bundle(), ColorMode.SURFACE_VIEW, editor.editState.value as EditorUiViewState, editor.editorScope, editor.editorContext,
                { _, _ -> Unit }, { composer, _ -> text("Design editor", composer) }, { _, _, _, _ -> Unit }, sheetContent,
                { _, _, _, _ -> Unit }, editor, { }, 0, 0, 0,
            ).invoke(currentComposer, 0)
        }
        // Compose measures and lays out when its view draws, which Robolectric leaves undone: the test lays the view out.
        val view = CameraScreenReader.find(activity.window.decorView, androidx.compose.ui.platform.ViewRootForTest::class.java)!!.view
        // Idles, forces a measure and layout at the view's own size, then idles again for the work
        // the layout started.
        val idle = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            view.forceLayout()
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // Depth-first search for the node whose text contains "Sheet"; it gives that node's y in
        // root coordinates, or null when the sheet isn't composed.
        fun top(node: androidx.compose.ui.semantics.SemanticsNode = CameraScreenReader.root(activity)): Float? =
            if (node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == "Sheet" } == true) node.positionInRoot.y
            else node.children.firstNotNullOfOrNull { top(it) }
        idle()
        // The sheet's height reaches the controller while the canvas zooms.
        editor.isZoomEnabled.value = true
        // A sheet opened by the controller rests below the screen; expanded through the host, it moves up and the controller's height follows.
        @Suppress("UNCHECKED_CAST")
        editor.updateSheet({ _: Any? -> item(expandable = true, hidden = true) } as Xc.b_2<Nothing, Any?>)
        idle()
        // The y where the opened sheet rests, below the screen.
        val opened = top()!!
        editor.dispatchUiCommand(ChangeSheetStateAction(SheetValue.Expanded))
        idle()
        // A smaller y means the sheet moved up.
        assertTrue(top()!! < opened)
        assertTrue(editor.sheetHeight > 0f)
        // Closed, the sheet settles hidden and its height goes back to 0.
        @Suppress("UNCHECKED_CAST")
        editor.updateSheet({ _: Any? -> null } as Xc.b_2<Nothing, Any?>)
        idle()
        // The closed sheet's height is back to exactly 0.
        assertEquals(0f, editor.sheetHeight)
        activity.finish()
        idle()
    }

    @Test
    fun theSheetInTheHostKeepsItsPlaceAcrossARecompositionFollowsAFingerAndSettlesHiddenWhenDraggedPastItsThreshold() {
        val editor = editor()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val recompositions = mutableStateOf(0)
        // A fixed 150 dp height gives the sheet content a stable size to drag.
        val sheetContent: (Any?, Any?, Any?) -> Any = { _, composer, _ ->
            ComposeCalls.text("Sheet", Modifier.height(150.dp), Color.Unspecified.value.toLong(), TextStyle.Default, composer as Composer)
        }
        activity.setContent {
            // Reading the counter makes the whole host recompose when it changes.
            recompositions.value
            SheetHostContent(
                Bundle(), ColorMode.SURFACE_VIEW, editor.editState.value as EditorUiViewState, editor.editorScope, editor.editorContext,
                { _, _ -> Unit }, { _, _ -> Unit }, { _, _, _, _ -> Unit }, sheetContent,
                { _, _, _, _ -> Unit }, editor, { }, 0, 0, 0,
            ).invoke(currentComposer, 0)
        }
        val view = CameraScreenReader.find(activity.window.decorView, androidx.compose.ui.platform.ViewRootForTest::class.java)!!.view
        // The same as the idle in the test above, plus sendApplyNotifications, so that writes to
        // the counter recompose.
        val idle = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            view.forceLayout()
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // The same search as top() above, but it gives the whole position, whose x the touches
        // use.
        fun sheet(node: androidx.compose.ui.semantics.SemanticsNode = CameraScreenReader.root(activity)): androidx.compose.ui.geometry.Offset? =
            if (node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == "Sheet" } == true) node.positionInRoot
            else node.children.firstNotNullOfOrNull { sheet(it) }
        idle()
        editor.isZoomEnabled.value = true
        @Suppress("UNCHECKED_CAST")
        editor.updateSheet({ _: Any? -> item(expandable = true, hidden = true) } as Xc.b_2<Nothing, Any?>)
        idle()
        editor.dispatchUiCommand(ChangeSheetStateAction(SheetValue.Expanded))
        idle()
        val expanded = sheet()!!
        val height = editor.sheetHeight
        assertTrue(height > 0f)
        // The host composes again: the sheet stays where it rested, and so does the controller's height.
        recompositions.value++
        idle()
        // Up to half a pixel of drift is allowed.
        assertEquals(expanded.y, sheet()!!.y, 0.5f)
        assertEquals(height, editor.sheetHeight, 0f)
        // A finger on the sheet moves 200 px down, slowly: the sheet follows it past its 56 dp threshold and its height drops.
        val start = SystemClock.uptimeMillis()
        // Each step is 100 ms and 10 px further down, starting 5 px in from the sheet text's left
        // and 30 px below its top. Twenty moves give 200 px over 2 s.
        val touch = { action: Int, step: Int ->
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 100L, action, expanded.x + 5f, expanded.y + 30f + step * 10f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, step)
        idle()
        // How far the sheet actually moved, in root pixels.
        val dragged = sheet()!!.y - expanded.y
        assertTrue(dragged > 56f)
        // The controller's height drops by the distance dragged, within half a pixel.
        assertEquals(height - dragged, editor.sheetHeight, 0.5f)
        // Let go there, it settles hidden, and the controller tells the screen to close the sheet that it showed.
        touch(MotionEvent.ACTION_UP, 21)
        idle()
        // The settled offsets' 16 ms debounce runs on the coroutines' own clock.
        Thread.sleep(100)
        idle()
        // Settled hidden, the height is exactly 0.
        assertEquals(0f, editor.sheetHeight, 0f)
        assertTrue(generateSequence { editor.sideEffects.tryReceive().getOrNull() }.any { it is app.event.CloseSheetEvent })
        activity.finish()
        idle()
    }

    @Test
    fun theSheetHostDrawsTheSheetWithTheOpenSheetsContent() {
        val editor = editor()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val text = { label: String, composer: Any? -> ComposeCalls.text(label, Modifier, Color.Unspecified.value.toLong(), TextStyle.Default, composer as Composer) }
        // The content's text includes the opened item's isExpandable, so the sheet shows which
        // item it got.
        val sheetContent: (Any?, Any?, Any?) -> Any = { sheet, composer, _ -> text("Sheet of ${(sheet as model.item.TypedItem).isExpandable}", composer) }
        activity.setContent {
            SheetHostContent(
                Bundle(), ColorMode.SURFACE_VIEW, editor.editState.value as EditorUiViewState, editor.editorScope, editor.editorContext,
                { _, _ -> Unit }, { composer, _ -> text("Design editor", composer) }, { _, _, _, _ -> Unit }, sheetContent,
                { _, _, _, _ -> Unit }, editor, { }, 0, 0, 0,
            ).invoke(currentComposer, 0)
        }
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        idle()
        // The canvas and the other slots draw nothing, so only the top bar's text is on screen.
        assertEquals(listOf("Design editor"), CameraScreenReader.texts(activity))
        // The controller opens a sheet: the sheet drawn over the root content shows it; closed, it shows none.
        @Suppress("UNCHECKED_CAST")
        editor.updateSheet({ _: Any? -> item(expandable = true, hidden = true) } as Xc.b_2<Nothing, Any?>)
        idle()
        // The sheet is drawn after the root content, so its text comes second.
        assertEquals(listOf("Design editor", "Sheet of true"), CameraScreenReader.texts(activity))
        @Suppress("UNCHECKED_CAST")
        editor.updateSheet({ _: Any? -> null } as Xc.b_2<Nothing, Any?>)
        idle()
        assertEquals(listOf("Design editor"), CameraScreenReader.texts(activity))
        activity.finish()
        idle()
    }
}
