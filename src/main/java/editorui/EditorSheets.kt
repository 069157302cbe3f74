package editorui

import action.AddAssetEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.assets.ColorPickerScreen
import app.color.ColorDefaults
import colorpicker.ColorPickerEvent
import ly.img.android.pesdk.ui.R
import app.assets.selection.CategorySelection
import app.editor.EditorController
import app.editor.engine.toColorLong
import app.editor.send
import app.editor.ui.FillStrokeSheetType
import app.ui.content.ComposeContentLambda
import app.upload.asset.Action
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import app.event.CloseSheetEvent
import app.wrapped.WrappedAsset
import categories.CategoryComposables
import model.item.TypedItem

/**
 * The editor's sheet content slot (the sheet host's SheetBodyContent hands it the open sheet): a
 * library category's sheet (CategorySelection, the dock's Elements and Overlays) shows the
 * category's asset library; a tapped asset goes to the editor's library view model (AddAssetEvent:
 * a new block on the page) and the library closes the sheet (CloseSheetEvent to the controller).
 * The inspector's Fill & Stroke sheet shows the fill card (app.lazy.ContentLambda kind 2) over the
 * selected block's fill and the stroke panel (ComposeContentLambda kind 1) over its stroke; a picked
 * fill colour, stroke on/off, style, position, join, width or colour goes to the controller.
 */
class EditorSheetContent(private val controller: EditorController) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(sheet: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { Sheet((sheet as TypedItem).type, controller) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun Sheet(type: Any?, controller: EditorController) {
    val close: () -> Unit = { controller.onEvent(CloseSheetEvent(true)) }
    when (type) {
        is CategorySelection -> {
            val addAsset: (Any?) -> Any? = { asset -> controller.libraryViewModel.onEvent(AddAssetEvent(asset as WrappedAsset, false)) }
            val none: (Any?) -> Any? = { }
            val none2: (Any?, Any?) -> Unit = { _, _ -> }
            CategoryComposables.CategoryScreen(
                type.category, addAsset, none2, close, {}, {}, none, none2, none, androidx.compose.runtime.currentComposer, 0,
            )
        }
        // The inspector's tool sheets edit the selected block: each change goes to the controller as its
        // editor event, and the sheet reads the block again.
        // A colour row's picker button shows the colour picker in the sheet, over the row's colour.
        is FillStrokeSheetType -> {
            val fillPicker = remember { mutableStateOf(false) }
            val strokePicker = remember { mutableStateOf(false) }
            ToolSheet(controller, { c, block -> fillPanel(c, block) to strokePanel(c, block) }) { (fill, stroke), onEvent ->
                when {
                    fillPicker.value -> ColorPickerPage(stringResource(R.string.fill_switch_label),
                        (fill.options.fill as? app.fill.SolidFill)?.color ?: ColorDefaults.noColor, { fillPicker.value = false },
                        { color -> onEvent(app.editor.ChangeFillColor(color as Long)) }, close)
                    strokePicker.value -> ColorPickerPage(stringResource(R.string.stroke_color_title), stroke.c,
                        { strokePicker.value = false }, app.adapters.V_2(20, onEvent, stroke), close)
                    else -> {
                        app.lazy.ContentLambda(fill, fillChange(onEvent), 0, { _: Any? -> Unit }, fillPicker)(this, currentComposer, 0)
                        ComposeContentLambda(0, 1, stroke, onEvent, { strokePicker.value = true })(this, currentComposer, 0)
                    }
                }
            }
        }
        is app.editor.ui.AdjustmentsSheetType -> ToolSheet(controller, ::adjustmentStates) { states, onEvent -> AdjustmentsContent(states, onEvent, close) }
        is app.editor.ui.FilterSheetType -> EffectSheet(controller, fg.h_2.a, close)
        is app.editor.ui.EffectSheetType -> EffectSheet(controller, fg.h_2.b, close)
        is app.editor.ui.FormatTextSheetType -> ToolSheet(controller, ::formatPanel) { state, onEvent -> FormatSheet(state, onEvent) }
        is app.editor.ui.BlurSheetType -> BlurSheet(controller, close)
        is app.slider.CropSheetType -> CropSheet(controller)
    }
}

/**
 * A colour row's picker (ColorPickerScreen) in the sheet: [title], the row's [color]; its changes go
 * to [onChange], back leads to [onBack], its close closes the sheet.
 */
@Composable
internal fun ColorPickerPage(title: String, color: Long, onBack: () -> Unit, onChange: (Any?) -> Any?, close: () -> Unit) {
    val onEvent: (Any?) -> Unit = { event -> if (event == ColorPickerEvent.Close) close() }
    ColorPickerScreen(color, title, true, onBack, { changed -> onChange(changed) }, onEvent, currentComposer, 0, 4)
}

/** A tool sheet's column over the selected block's [read] state, redrawn after each change that it sends. */
@Composable
private fun <T> ToolSheet(controller: EditorController, read: (EditorController, Int) -> T,
                          content: @Composable androidx.compose.foundation.layout.ColumnScope.(T, (Any?) -> Any?) -> Unit) {
    val block = (controller.currentBlock ?: return).designBlock
    val state = remember(block) { mutableStateOf(read(controller, block)) }
    val onEvent: (Any?) -> Any? = { event -> controller.send(event as Action); state.value = read(controller, block) }
    Column { content(state.value, onEvent) }
}

/** An engine call's answer, asked of the editor's engine. */
private fun ask(controller: EditorController, call: (Int, NativeCallback) -> Unit): Any? {
    var value: Any? = null
    call(controller.engine.getEngineId(), object : NativeCallback {
        override fun onResult(result: Any?) { value = result }
        override fun onFailure(message: String) = throw IllegalStateException(message)
    })
    return value
}

/** The stroke panel's state (ComposeContentLambda kind 1) from the block's stroke; the colours are the configuration's palette, packed. */
private fun strokePanel(controller: EditorController, block: Int): app.compose.i_2 {
    fun string(key: String) = ask(controller) { id, done -> BlockNativeApi.getString(id, block, key, done) } as String
    return app.compose.i_2(
        palette(), ask(controller) { id, done -> BlockNativeApi.isStrokeEnabled(id, block, done) } as Boolean,
        (ask(controller) { id, done -> BlockNativeApi.getColor(id, block, "stroke/color", done) } as RGBAColor?)?.toColorLong() ?: 0L,
        (ask(controller) { id, done -> BlockNativeApi.getFloat(id, block, "stroke/width", done) } as Number).toFloat(),
        string("stroke/style"), true, true, string("stroke/position"), string("stroke/cornerGeometry"),
    )
}

/** The configuration's default palette (defaults.AssetSourceDefaults.LIST), packed as the colour rows take it. */
private fun palette(): List<Long> = defaults.AssetSourceDefaults.LIST.map { (it as settings.StrokeColor).value }

/** The fill card's state (app.lazy.ContentLambda kind 2) from the block's fill: its solid colour (none without one), no switch. */
private fun fillPanel(controller: EditorController, block: Int): app.fillpanel.FillPanelState {
    val color = ask(controller) { id, done -> BlockNativeApi.getColor(id, block, "fill/solid/color", done) } as RGBAColor?
    val enabled = ask(controller) { id, done -> BlockNativeApi.isFillEnabled(id, block, done) } as Boolean
    return app.fillpanel.FillPanelState(app.fillpanel.FillOptions(color?.let { app.fill.SolidFill(it.toColorLong()) }, enabled, false, enabled, palette()))
}

/** The fill card's change as the controller takes it: a solid fill's colour as ChangeFillColor; no event turns a fill off. */
private fun fillChange(onEvent: (Any?) -> Any?): (Any?) -> Any? = { fill -> if (fill is app.fill.SolidFill) onEvent(app.editor.ChangeFillColor(fill.color)) }
