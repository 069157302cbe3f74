/*
 * Tests the editor's actions, flows and visibility checks on an EditorViewModel built directly,
 * not through an activity, over a fresh native engine marked as running. editor() wires the editor
 * scope and no-op suspend callbacks. Each test then creates a scene and blocks through
 * engine.blockApi, selects a block through selectedBlock, and reads sideEffects, sheetState or
 * editState, or collects a flow under runBlocking. Composable checks run inside a throwaway
 * ComponentActivity that is finished and idled afterwards. The trailing idles drain posted main
 * looper work before the next test.
 */
package app.editor.ui

import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.editor.OnLaunchContractResult
import app.editor.OnReplaceBlock
import app.editor.action.HistoryAction
import app.editor.config.EditorImpl
import app.editor.engine.setScopeEnabled
import app.fill.Selection2
import app.editor.state.EditorViewModel as ScreenViewModel
import app.imaging.SourceStyles
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import app.upload.asset.LaunchContract
import app.upload.asset.SourceUriAsset
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.item.TypedItemWithSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext
import scope.EditorContext2
import androidx.compose.runtime.currentComposer
import app.sticker.loadStickerInfo
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.Assert.assertFalse
import app.editor.action.BringForward
import app.editor.action.DeleteBlock
import app.editor.action.DuplicateBlock
import app.editor.action.SendBackward
import app.editor.EditorUiViewState
import app.editor.OnRedo
import app.editor.OnUndo
import app.scene.assets.FillDesignKind
import app.scene.assets.FillKind
import app.scene.assets.VideoFillKind

/** The dock's and inspector bar's actions, each from its button's scope through the editor's controller. */
@RunWith(RobolectricTestRunner::class)
class EditorUiJobsTest {
    /** Compose's main dispatcher is shared by the tests of this JVM: leave it no pending dispatch. */
    @org.junit.After
    fun idleMainLooper() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()


    /** An editor on an engine that stands as started: the test begins behind the licence check (no key is made). */
    private fun editor(): ScreenViewModel {
        // Set globally and not put back.
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("ui", false, 1)
        // The fresh engine id is planted and running is set by hand, so the view model acts as if
        // the engine had started.
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val scope = object : EditorContext2() {
            // The scope's context is an EditorImpl over this engine with an empty Uri.
            override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        }
        // No-op bodies, cast to raw Function2 and Function3 types to fit the constructor. Each one
        // is passed twice.
        val body: suspend (EditorContext2) -> Unit = {}
        val none: suspend (EditorContext2, Any?) -> Unit = { _, _ -> }
        @Suppress("UNCHECKED_CAST")
        return ScreenViewModel(
            scope, body as Function2<*, *, *>, body as Function2<*, *, *>,
            none as Function3<*, *, *, *>, none as Function3<*, *, *, *>, AssetLibraryViewModel(),
        )
    }

    /** The next event that the controller hands to the screen. */
    private fun ScreenViewModel.nextSideEffect(): Any? {
        // Idles first, so coroutines posted to the main looper can send their side effect. receive
        // then suspends, and blocks the test if nothing is ever sent.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { sideEffects.receive() }
    }

    @Test
    fun theDocksGalleryButtonOpensThePickerAndSendsThePickedFileToItsUploadSource() {
        val editor = editor()
        // A scene must exist before the action runs, because the picker's media type depends on
        // it.
        runBlocking { editor.engine.sceneApi.create() }
        // Invokes the gallery action with a dock scope over the editor's scope. Its only visible
        // result is the next side effect.
        OpenPanelAction(DockScope(editor.editorScope))

        // A design scene picks images only.
        val open = editor.nextSideEffect() as LaunchContract
        assertTrue(open.contract is PickVisualMedia)
        assertSame(PickVisualMedia.ImageOnly, (open.input as PickVisualMediaRequest).mediaType)

        // The screen hands the picked file back through the controller.
        val picked = Uri.parse("file:///sdcard/photo.jpg")
        // The contract's own onResult is passed back, so the controller routes the picked Uri to
        // it.
        editor.onEvent(OnLaunchContractResult(open.onResult, editor.editorScope, picked))
        var event = editor.nextSideEffect()
        // Skips any other events until the upload request arrives. This blocks if none ever comes.
        while (event !is SourceUriAsset) event = editor.nextSideEffect()
        // The exact class is required, not a subclass.
        assertSame(SourceUriAsset::class.java, event.javaClass)
        assertSame(SourceStyles.secondary(), event.assetFilter)
        assertEquals(picked, event.uri)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anInspectorButtonOpensItsSheetOnTheSelectedBlock() {
        val editor = editor()
        // getResultCode for a type gives the new block's id, which the tests then use as a block.
        val block = editor.engine.blockApi.getResultCode(BlockType.graphic)
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)
        // A bar scope whose state is the editor scope's context, so the action reaches the same
        // view model.
        val bar = object : app.editor.context.EditorContext2() {
            override val state = editor.editorScope.context
        }
        ApplyHistoryAction(InspectorButtonItem(bar))
        // The history action's sheet opens on the selected block.
        assertTrue((editor.sheetState.value as TypedItemWithSpec).type is HistoryAction)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theInspectorsLayerAndFormatTextButtonsFollowTheSelectedBlocksScopes() {
        val editor = editor()
        val block = editor.engine.blockApi.getResultCode(BlockType.text)
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.text)
        // An inspector button's scope whose bar holds the block as a block of the given type.
        fun button(type: BlockType) = InspectorButtonItem(object : app.editor.context.EditorContext2() {
            override val state = editor.editorScope.context
            override fun value(context: EditorContext) = Selection2(block, null, type, null, null, 0, RectF(), true)
        })
        // Builds a fresh activity on each call, so the composables read the engine's current
        // scopes. It then finishes and idles the activity.
        fun shown(): List<Any?> {
            val shown = ArrayList<Any?>()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                shown.add(LayerEnabledContent(button(BlockType.text), currentComposer, 0))
                shown.add(LayerEnabledContent(button(BlockType.page), currentComposer, 0))
                // Order: layer check for the text type, layer check for the page type, then the
                // text-character check.
                shown.add(CharacterTextCheck()(button(BlockType.text), currentComposer, 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
            activity.finish()
            shadowOf(Looper.getMainLooper()).idle()
            return shown
        }
        // A text block offers its layer options and text formatting; a page never has the layer button.
        assertEquals(listOf(true, false, true), shown())

        // Blend mode alone keeps the layer button.
        for (scope in listOf("layer/opacity", "editor/add", "lifecycle/destroy", "lifecycle/duplicate", "text/character")) {
            editor.engine.blockApi.setScopeEnabled(block, scope, false)
        }
        assertEquals(listOf(true, false, false), shown())
        editor.engine.blockApi.setScopeEnabled(block, "layer/blendMode", false)
        assertEquals(listOf(false, false, false), shown())
    }
    /** A block of the given type; one that takes a fill gets a colour fill, as the editor's blocks have. */
    private fun ScreenViewModel.block(type: BlockType): Int {
        // Only graphic and text blocks get a fill.
        val id = engine.blockApi.getResultCode(type)
        if (type == BlockType.graphic || type == BlockType.text) {
            var fill: Any? = null
            // A shared callback: fill first takes createFill's answer, which setFill then uses.
            // setFill's answer overwrites fill afterwards, but it is not read again.
            val callback = object : NativeCallback {
                override fun onResult(result: Any?) { fill = result }
                override fun onFailure(message: String) = throw IllegalStateException(message)
            }
            BlockNativeApi.createFill(engine.getEngineId(), "//ly.img.ubq/fill/color", callback)
            // fill as Int needs createFill to have answered before it returned.
            BlockNativeApi.setFill(engine.getEngineId(), id, fill as Int, callback)
        }
        return id
    }

    @Test
    fun theSelectionFlowsPassABlocksValuesOnlyWhileItIsTheCurrentBlock() {
        val editor = editor()
        runBlocking { editor.engine.sceneApi.create() }
        val block = editor.block(BlockType.graphic)
        val other = editor.block(BlockType.graphic)
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)
        // Collects DockEmitFlow for a block id in a given mode.
        fun collect(id: Int, mode: Int) = runBlocking { DockEmitFlow(flowOf("a", "b"), id, editor.editorScope, mode).toList() }

        // Mode 0 passes the values for the current block, but nothing for another block, in mode 0
        // or mode 2.
        assertEquals(listOf("a", "b"), collect(block, 0))
        assertEquals(emptyList<Any?>(), collect(other, 0))
        assertEquals(emptyList<Any?>(), collect(other, 2))
        // Mode 1 sends the block's info from the engine in place of each value.
        val info = collect(block, 1)
        // One info value for each source value.
        assertEquals(2, info.size)
        assertEquals(block, (info[0] as Selection2).designBlock)
        assertSame(BlockType.graphic, (info[0] as Selection2).type)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCanvasMenusScopeFindsTheSelectionsGroupItsSiblingsAndThePlayback() {
        val editor = editor()
        val engine = editor.engine
        val api = engine.blockApi
        val scene = runBlocking { engine.sceneApi.create() }
        val page = api.getResultCode(BlockType.page)
        val group = api.getResultCode(BlockType.group)
        val first = editor.block(BlockType.graphic)
        val second = editor.block(BlockType.graphic)
        val alone = editor.block(BlockType.graphic)
        // These calls link the scene, the page, the group and the blocks. The checks below rely on
        // first and second sharing the group, and on alone sitting beside the group on the page.
        api.setIntProperty(scene, page)
        api.setIntProperty(page, group)
        api.setIntProperty(group, first)
        api.setIntProperty(group, second)
        api.setIntProperty(page, alone)
        // The canvas menu's item scope over the menu's scope of the selected block.
        fun menu(block: Int): Pair<ValueScope, CanvasMenuScope> {
            // The item scope wraps a ValueScope built over the editor scope and the block's loaded
            // sticker info.
            val scope = ValueScope(editor.editorScope, loadStickerInfo(block, engine))
            return scope to CanvasMenuScope(scope)
        }

        val (inGroup, item) = menu(first)
        with(item) {
            assertEquals(first, editorContext.session.designBlock)
            // For a block in the group, the selected blocks are the group's children, in order.
            assertEquals(listOf(first, second), editorContext.selectedBlocks)
            assertTrue(editorContext.hasEditableTarget)
        }
        assertEquals(false, inGroup.disabledState.value)
        // More than one sibling that may be added to: the fourth check holds.
        assertEquals(true, inGroup.lazyFourth.value)

        val (onPage, pageItem) = menu(alone)
        with(pageItem) {
            // For a block directly on the page, they are the page's children: the group and then
            // alone.
            assertEquals(listOf(group, alone), editorContext.selectedBlocks)
            assertFalse(editorContext.hasEditableTarget)
        }
        assertEquals(true, onPage.lazyFourth.value)
        api.setScopeEnabled(alone, "editor/add", false)
        // A fresh menu is built after "editor/add" is turned off on alone, and its fourth check
        // now fails.
        assertEquals(false, menu(alone).first.lazyFourth.value)

        // While the page plays, the menu is disabled.
        BlockNativeApi.setPlaying(engine.getEngineId(), page, true, object : NativeCallback {
            override fun onResult(result: Any?) = Unit
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Menus built while the page plays are disabled, and the fourth check fails.
        assertEquals(true, menu(first).first.disabledState.value)
        assertEquals(false, menu(first).first.lazyFourth.value)
        shadowOf(Looper.getMainLooper()).idle()
    }
    @Test
    fun theInspectorsFillButtonShowsForAnAudioBlockWhoseFillMayChange() {
        val editor = editor()
        runBlocking { editor.engine.sceneApi.create() }
        // The audio block gets no fill, because block() adds fills only to graphic and text
        // blocks.
        val audio = editor.engine.blockApi.getResultCode(BlockType.audio)
        val text = editor.block(BlockType.text)
        val button = InspectorButtonItem(object : app.editor.context.EditorContext2() {
            override val state = editor.editorScope.context
        })
        // Selects the block, composes the fill check with the button as receiver in a throwaway
        // activity, and returns the result.
        fun shown(block: Int, type: BlockType): Boolean {
            editor.selectedBlock.value = OnReplaceBlock(block, type)
            var shown = false
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { shown = with(FillChangeStateComposable) { button() } }
            shadowOf(Looper.getMainLooper()).idle()
            activity.finish()
            shadowOf(Looper.getMainLooper()).idle()
            return shown
        }
        assertTrue(shown(audio, BlockType.audio))
        assertFalse(shown(text, BlockType.text))
        editor.engine.blockApi.setScopeEnabled(audio, "fill/change", false)
        // With "fill/change" off, the audio block no longer shows the button.
        assertFalse(shown(audio, BlockType.audio))
    }

    @Test
    fun theInspectorsEffectButtonShowsForImagesThatAreNoStickersAndForVideos() {
        val editor = editor()
        runBlocking { editor.engine.sceneApi.create() }
        val block = editor.block(BlockType.graphic)
        // The button's selection carries the fill kind and the kind string under test, always on
        // the same graphic block.
        fun shown(fill: FillKind, kind: String): Boolean {
            val button = InspectorButtonItem(object : app.editor.context.EditorContext2() {
                override val state = editor.editorScope.context
                override fun value(context: EditorContext) = Selection2(block, null, BlockType.graphic, fill, kind, 0, RectF(), true)
            })
            var shown = false
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { shown = EffectVisibilityLambda(button) }
            shadowOf(Looper.getMainLooper()).idle()
            activity.finish()
            shadowOf(Looper.getMainLooper()).idle()
            return shown
        }
        // Image true, sticker false, video true, and a colour-filled shape false.
        assertEquals(
            listOf(true, false, true, false),
            listOf(
                shown(FillDesignKind.imageFill, "image"), shown(FillDesignKind.imageFill, "sticker"),
                shown(VideoFillKind.videoFill, "video"), shown(FillDesignKind.colorFill, "shape"),
            ),
        )
        editor.engine.blockApi.setScopeEnabled(block, "appearance/effect", false)
        // With "appearance/effect" off, even a plain image loses the button.
        assertFalse(shown(FillDesignKind.imageFill, "image"))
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
    fun theCanvasMenusEventsReorderDuplicateAndDeleteTheSelectedBlock() {
        val editor = editor()
        val api = editor.engine.blockApi
        val id = editor.engine.getEngineId()
        val scene = runBlocking { editor.engine.sceneApi.create() }
        val page = api.getResultCode(BlockType.page)
        val first = editor.block(BlockType.graphic)
        val second = editor.block(BlockType.graphic)
        api.setIntProperty(scene, page)
        api.setIntProperty(page, first)
        api.setIntProperty(page, second)
        fun children() = answer { BlockNativeApi.getChildren(id, page, it) } as List<*>
        // The canvas' first layout starts the controller's observers (the history's among them).
        editor.onEvent(app.editor.OnLoadScene(800f, app.insets.EdgeInsets.ZERO, true))
        // Lets the observers that loading started get going before the actions run.
        shadowOf(Looper.getMainLooper()).idle()
        editor.selectedBlock.value = OnReplaceBlock(first, BlockType.graphic)

        // No idle is needed between steps: each event's change is visible in the children as soon
        // as onEvent returns.
        editor.onEvent(BringForward.INSTANCE)
        assertEquals(listOf(second, first), children())
        editor.onEvent(SendBackward.INSTANCE)
        assertEquals(listOf(first, second), children())
        editor.onEvent(DuplicateBlock.INSTANCE)
        assertEquals(3, children().size)
        // After Duplicate, first is still the page's first child.
        assertEquals(first, children()[0])
        editor.onEvent(DeleteBlock.INSTANCE)
        assertEquals(false, answer { BlockNativeApi.isValid(id, first, it) })
        assertEquals(2, children().size)

        shadowOf(Looper.getMainLooper()).idle()
    }
    @Test
    fun theActiveFillFlowSendsTheSelectedBlocksInfoAtStartAndOnEachChangeOfTheBlock() {
        val editor = editor()
        runBlocking { editor.engine.sceneApi.create() }
        val block = editor.block(BlockType.graphic)
        // The flow is cold: ActiveFillFlowBuilder only runs once collection starts in the launched
        // job.
        val flow = kotlinx.coroutines.flow.flow<Any?> { with(ActiveFillFlowBuilder) { invoke(block, editor.editorScope) } }
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)
        val values = runBlocking {
            // Capacity 10, so the flow's sends do not suspend while the test waits.
            val channel = kotlinx.coroutines.channels.Channel<Any?>(10)
            val job = launch { flow.collect { channel.send(it) } }
            val first = channel.receive()
            // A change of the block sends its info again (once the flow listens to the engine).
            var second: Any? = null
            // Tries up to 50 times with a 100 ms wait each, about 5 s in all, because an opacity
            // change made before the flow listens sends nothing.
            for (attempt in 1..50) {
                answer { BlockNativeApi.setOpacity(editor.engine.getEngineId(), block, 0.5f, it) }
                second = kotlinx.coroutines.withTimeoutOrNull(100) { channel.receive() }
                if (second != null) break
            }
            // Cancelling the collector lets runBlocking return.
            job.cancel()
            listOf(first, second)
        }
        // If every attempt timed out, second is null and the cast throws, failing the test.
        assertEquals(listOf(block, block), values.map { (it as Selection2).designBlock })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTopBarsUndoAndRedoStepThroughTheEditorsHistory() {
        val editor = editor()
        val api = editor.engine.blockApi
        val scene = runBlocking { editor.engine.sceneApi.create() }
        val page = api.getResultCode(BlockType.page)
        val block = editor.block(BlockType.graphic)
        api.setIntProperty(scene, page)
        api.setIntProperty(page, block)
        // The canvas' first layout starts the controller's observers (the history's among them).
        editor.onEvent(app.editor.OnLoadScene(800f, app.insets.EdgeInsets.ZERO, true))
        shadowOf(Looper.getMainLooper()).idle()
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)
        // The top bar's undo and redo buttons, enabled as the controller's view state says.
        fun buttons(): List<Boolean> {
            shadowOf(Looper.getMainLooper()).idle()
            // Casts the view state; this throws if the state has another type.
            val state = editor.editState.value as EditorUiViewState
            return listOf(state.isUndoEnabled, state.isRedoEnabled)
        }

        // Deleting makes one undo step, so undo is enabled and redo is not.
        editor.onEvent(DeleteBlock.INSTANCE)
        assertEquals(listOf(true, false), buttons())
        editor.onEvent(OnUndo.INSTANCE)
        // Checks the engine's history directly as well as the view state derived from it.
        assertTrue(editor.engine.editorApi.canRedo())
        assertEquals(true, buttons()[1])
        editor.onEvent(OnRedo.INSTANCE)
        assertFalse(editor.engine.editorApi.canRedo())
        assertEquals(listOf(true, false), buttons())
    }

    @Test
    fun theMappingFlowPassesTheInspectorBlocksValuesOnlyWhileItIsCurrentAndKind2MapsThem() {
        val editor = editor()
        runBlocking { editor.engine.sceneApi.create() }
        val block = editor.block(BlockType.graphic)
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)
        val selection = loadStickerInfo(block, editor.engine)
        val scope = SimpleValueScope(editor.editorScope, selection)
        // kind 0 passes the source values only while the selection's block is the current one.
        fun collect(kind: Int) =
            runBlocking { MappingFlow(flow.SourceFlow(flowOf("a", "b")), selection, scope, kind).toList() }

        assertEquals(listOf("a", "b"), collect(0))
        // A MappingFlow nested in one built with the other constructor still passes both values.
        assertEquals(listOf("a", "b"), runBlocking { MappingFlow(MappingFlow(flow.SourceFlow(flowOf("a", "b")), selection, scope, 0), scope, selection).toList() })
        // Selecting a newly made block leaves the selection's block no longer current, so nothing
        // passes.
        editor.selectedBlock.value = OnReplaceBlock(editor.block(BlockType.graphic), BlockType.graphic)
        assertEquals(emptyList<Any?>(), collect(0))
        // Kind 2 filters, then maps: only "b" passes the predicate and becomes "b!". If the
        // predicate were checked on the mapped values, nothing would pass, since "b!" is not "b".
        val mapped = MappingFlow(flow.SourceFlow(flowOf("a", "b")), transform.ValueTransform { "$it!" }, collectors.FlowPredicate { it == "b" }, 2)
        assertEquals(listOf("b!"), runBlocking { mapped.toList() })
        shadowOf(Looper.getMainLooper()).idle()
    }
}
