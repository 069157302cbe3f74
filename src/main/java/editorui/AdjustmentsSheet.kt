package editorui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.editor.EditorController
import app.editor.engine.AdjustmentState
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
 * value and its release go to [onEvent] (the controller), back and close to [close].
 */
@Composable
internal fun AdjustmentsContent(adjustments: List<AdjustmentState>, onEvent: (Any?) -> Any?, close: () -> Unit) {
    AdjustmentsSheet(close, { event -> onEvent(event) }, {}, stringResource(R.string.asset_adjustments_title), adjustments)
}
