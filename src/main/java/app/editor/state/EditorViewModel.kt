/*
 * Specializes the shared editor controller with a colour palette collected from the first page, a
 * pending-edit flag, and small function objects that do the actual work. Registered events go to
 * EventHandler instances with indices 0 to 4. Sheet refreshes go to index 5, and type sheets go to
 * ShapeFactory variants 0 to 3. Palette handlers read colorPalette, so a palette must have been
 * collected before a palette event or palette sheet is served, or they fail with an error.
 */
package app.editor.state

import app.assets.getGreetingBlock
import app.scene.assets.BlockType
import app.coroutine2.BlockOps
import app.editor.EditorController
import app.editor.EditorUiViewState
import app.editor.canvas.EditorState
import app.editor.OnReplaceBlock
import app.editor.engine.deselectAll
import app.editor.engine.getIntValueAt
import app.editor.engine.getSelectedId
import scope.EditorContext2
import app.flow.SamplingPolicy
import app.flow.UiStateFlow
import assets.AssetLibraryViewModel as AssetLoader
import app.palette.ColorPalette
import asset.AssetType
import app.sheet.kind.AudioKind
import app.sheet.kind.ColorKind
import app.sheet.kind.FontSizeKind
import app.sheet.kind.PaletteKind
import app.sheet.kind.TypeSheetKind
import app.state2.SaveState
import app.swipe.PanelStateMapper
import app.util.AppUtils
import app.util3.PlatformUtils
import androidx.lifecycle.viewModelScope
import ly.img.engine.GlobalScope
import ui.widgets.ActionBuilder

class EditorViewModel(
    editorScope: EditorContext2,
    onCreate: Function2<*, *, *>,
    onExport: Function2<*, *, *>,
    onClose: Xc.d_2<*, *, *, *>,
    onError: Xc.d_2<*, *, *, *>,
    libraryViewModel: AssetLoader,
) : EditorController(editorScope, onCreate, onExport, onClose, onError, libraryViewModel) {
    /**
     * Filled only by initSelection, and stays null until that runs while zoom is enabled and page
     * 0 is current. EventHandler index 4 and the palette sheet builders call error when it is
     * null.
     */
    var colorPalette: ColorPalette? = null
    /**
     * Set when a page switch happens while undo is enabled; no shown code clears it, so isBusy
     * keeps reporting true afterwards.
     */
    private var hasPendingEdit = false
    /**
     * Combines editState, pageIndex and sheetEventsFlow into one flow, maps it through
     * PanelStateMapper and collects it in viewModelScope with a 5000 sampling value. An
     * AudioReader built from the current edit state is the starting state.
     */
    override val uiState: UiStateFlow = PlatformUtils.flowOfAll(editState, pageIndex, sheetEventsFlow).let { combined ->
        PlatformUtils.launchCollector(PanelStateMapper(combined, this, 6), viewModelScope, SamplingPolicy(5000, Long.MAX_VALUE),
            AudioReader(editState.value, PanelMode.Design, emptyList()))
    }

    /**
     * Builds a new palette from the block at index 0 only when zoom is on and the first page is
     * selected; otherwise colorPalette keeps whatever value it had.
     */
    fun initSelection() {
        if (zoomEnabled.value as Boolean && pageIndex.value == 0) {
            val e = engine; val id = getIntValueAt(0, e)
            val p = ColorPalette()
            BlockOps.collectBlocks(id, p, e, false, true, true, true)
            colorPalette = p
        }
    }
    /**
     * Runs the base selection first, then flags a pending edit if undo is enabled, then flushes
     * layer changes for the newly selected page.
     */
    override fun selectPage(index: Int) { super.selectPage(index); if ((editState.value as EditorUiViewState).isUndoEnabled) hasPendingEdit = true; AppUtils.flushLayerChanges(engine) }
    /**
     * After the base refresh, EventHandler index 5 rebuilds the open sheet's item from the
     * greeting block's current values.
     */
    override fun refreshBlockSheet() { super.refreshBlockSheet(); updateSheet(EventHandler(this, 5)) }
    override fun onPreviewModeEntered() { AppUtils.setStackDepth(engine, pageIndex.value) }
    override fun onPreviewModeExited() { val e = engine; e.deselectAll()
        // The stack axis is vertical when canvasLayout (portrait) is true and horizontal otherwise.
        AppUtils.setStackAxis(e, null, if (canvasLayout) SaveState.Vertical else SaveState.Horizontal, 16f)
        // Applies the current canvas insets to the bounds of whatever id getSelectedId reports
        // after deselectAll has run.
        AppUtils.setLayerBounds(e, e.getSelectedId(), (layoutState.value as EditorState).canvasInsets) }
    /**
     * Each event class maps to one EventHandler index, so a new event needs an entry here and a
     * matching branch in EventHandler.invoke.
     */
    override fun ActionBuilder.registerHandlers() {
        add(EditorSession::class, EventHandler(this@EditorViewModel, 0))
        add(FillColorEvent::class, EventHandler(this@EditorViewModel, 1))
        add(EditAction::class, EventHandler(this@EditorViewModel, 2))
        add(PanelSources::class, EventHandler(this@EditorViewModel, 3))
        add(GizmoLayoutParams::class, EventHandler(this@EditorViewModel, 4))
    }
    /**
     * Never returns null. Without a base block it falls back to a Text block from
     * getGreetingBlock.
     */
    override val currentBlock: OnReplaceBlock? get() = super.currentBlock ?: OnReplaceBlock(getGreetingBlock(engine), BlockType.text)
    /**
     * The base handler gets the first chance; if it declines, this steps back one page unless the
     * first page is shown. Example: on page 2 it selects page 1 and returns true, and on page 0 it
     * returns false.
     */
    override fun handleBack(offset: Float, threshold: Float): Boolean = super.handleBack(offset, threshold) || ((pageIndex.value as Int) > 0).also { if (it) selectPage(pageIndex.value as Int - 1) }
    override fun isBusy(): Boolean = super.isBusy() || hasPendingEdit
    override fun configureEngine() {
        super.configureEngine()
        // Runs after the base configuration, so this scope setting is applied last.
        engine.editorApi.setGlobalScope("editor/add", GlobalScope.DEFER)
    }
    /**
     * TypeSheetKind types get a ShapeFactory variant by kind: palette 0, colour 1, font size 2 and
     * audio 3. A TypeSheetKind of any other kind opens nothing, and non-TypeSheetKind types go to
     * the base method.
     */
    override fun openTypeSheet(type: AssetType) {
        if (type is TypeSheetKind) {
            when (type as Any) {
                is PaletteKind -> updateSheet(ShapeFactory(type, this, 0))
                is ColorKind -> updateSheet(ShapeFactory(type, this, 1))
                is FontSizeKind -> updateSheet(ShapeFactory(type, this, 2))
                is AudioKind -> updateSheet(ShapeFactory(type, this, 3))
            }
        } else super.openTypeSheet(type)
    }
}
