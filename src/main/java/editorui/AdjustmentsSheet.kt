package editorui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.editor.EditorController
import app.editor.engine.Adjustment
import app.editor.engine.AdjustmentState
import app.editor.engine.OnAdjustmentChange
import app.editor.engine.AdjustmentsSheet
import app.fonts.TypefaceLoader
import ly.img.android.pesdk.ui.R

/**
 * The selected block's adjustments: the adjustments effect's properties with the values that the
 * block's effect holds (their defaults while it has none), as the property model reads them.
 */
internal fun adjustmentStates(controller: EditorController, block: Int): List<AdjustmentState> =
    TypefaceLoader.readBlockProperties(Df.a_2(block), controller.engine).a

/**
 * The inspector's Adjustments sheet: its title and a slider for each adjustment; a moved slider's
 * value and its release go to [onEvent] (the controller), back and close to [close]. A colour
 * adjustment's row shows the colour picker over its colour; a change is the adjustment's.
 */
@Composable
internal fun AdjustmentsContent(adjustments: List<AdjustmentState>, onEvent: (Any?) -> Any?, close: () -> Unit) {
    val picking = remember { mutableStateOf<Adjustment?>(null) }
    val adjustment = picking.value
    val state = adjustments.firstOrNull { it.adjustment == adjustment }
    if (adjustment != null && state != null) return ColorPickerPage(stringResource(adjustment.nameRes), (state.value as AdjustmentState.Value.Color).a,
        { picking.value = null }, { color -> onEvent(OnAdjustmentChange(adjustment, AdjustmentState.Value.Color(color as Long))) }, close)
    AdjustmentsSheet(close, { event -> onEvent(event) }, { picking.value = it }, stringResource(R.string.asset_adjustments_title), adjustments)
}
