package app.editor.state

import app.assets.getGreetingCount
import app.coroutine.BlockCategory
import app.coroutine2.BlockOps
import app.editor.BaseEditorViewModel
import app.editor.OnReplaceBlock
import app.editor.engine.clearSelection
import app.editor.engine.getIntValueAt
import app.editor.engine.getSelectedId
import app.editor.scope.EditorContext2
import app.flow.SamplingPolicy
import app.flow.UiStateFlow
import app.functions.ComposableFunction3
import app.asset.AssetLoader
import app.palette.ColorPalette
import app.sheet.AssetType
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
    onClose: ComposableFunction3,
    onError: ComposableFunction3,
    libraryViewModel: AssetLoader,
) : BaseEditorViewModel(editorScope, onCreate, onExport, onClose, onError, libraryViewModel) {
    /**
     * Set only by initSelection and null until then. Palette events and palette sheets throw while
     * it is null.
     */
    var colorPalette: ColorPalette? = null
    /**
     * Only a page change with undo enabled sets this to true. This class never sets it back, so
     * isBusy reports true from then on.
     */
    private var hasPendingEdit = false
    /**
     * Combines edit state, page index and sheet events into one UI state. The AudioReader in
     * Design mode with an empty list is the value before the first emission.
     */
    val uiState: UiStateFlow = PlatformUtils.flowOfAll(editStateFlow, pageIndex, sheetEventsFlow).let { combined ->
        PlatformUtils.launchCollector(PanelStateMapper(combined, this, 6), viewModelScope, SamplingPolicy(5000, Long.MAX_VALUE),
            AudioReader(editStateFlow.value, PanelMode.Design, emptyList()))
    }

    fun initSelection() {
        // Collection runs only with zoom enabled on page 0. Otherwise colorPalette keeps its
        // previous value.
        if (zoomEnabledFlow.value && pageIndex.value == 0) {
            val e = engine; val id = getIntValueAt(0, e)
            val p = ColorPalette()
            BlockOps.collectBlocks(id, p, e, false, true, true, true)
            colorPalette = p
        }
    }
    override fun setPageIndex(i: Int) { super.setPageIndex(i); if (editStateFlow.value.isUndoEnabled) hasPendingEdit = true; AppUtils.flushLayerChanges(engine) }
    /**
     * After the base refresh, handler 5 rebuilds the open sheet item from the current engine
     * values.
     */
    override fun refreshSheetSelection() { super.refreshSheetSelection(); updateSheet(EventHandler(this, 5)) }
    override fun onEnterSelection() { AppUtils.setStackDepth(engine, pageIndex.value) }
    override fun onExitSelection() { val e = engine; clearSelection(e)
        // The stack axis is vertical when isReady is true and horizontal otherwise.
        AppUtils.setStackAxis(e, null, if (isReady) SaveState.Vertical else SaveState.Horizontal, 16f)
        AppUtils.setLayerBounds(e, getSelectedId(e), layoutState.value.insets) }
    override fun ActionBuilder.registerHandlers() {
        add(EditorSession::class, EventHandler(this@EditorViewModel, 0))
        add(FillColorEvent::class, EventHandler(this@EditorViewModel, 1))
        add(EditAction::class, EventHandler(this@EditorViewModel, 2))
        add(PanelSources::class, EventHandler(this@EditorViewModel, 3))
        add(GizmoLayoutParams::class, EventHandler(this@EditorViewModel, 4))
    }
    /**
     * Never returns null. Without a base block it falls back to a Text block from
     * getGreetingCount.
     */
    override fun getCurrentBlock(): OnReplaceBlock? = super.getCurrentBlock() ?: OnReplaceBlock(getGreetingCount(engine), BlockCategory.Text)
    /**
     * The base handler gets the gesture first. Otherwise back moves one page and consumes the
     * gesture only when the page index is above 0, e.g. page 2 becomes 1 and returns true; page 0
     * returns false.
     */
    override fun handleBackGesture(x: Float, y: Float): Boolean = super.handleBackGesture(x, y) || (pageIndex.value > 0).also { if (it) setPageIndex(pageIndex.value - 1) }
    override fun isBusy(): Boolean = super.isBusy() || hasPendingEdit
    override fun configureEngine() {
        super.configureEngine()
        engine.editorApi.send("editor/add", GlobalScope.DEFER)
    }
    override fun openTypeSheet(type: AssetType) {
        // Non-TypeSheetKind types go to the base class. A TypeSheetKind matching none of the four
        // kinds does nothing.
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
