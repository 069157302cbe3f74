/*
 * Draws one section of the text settings panel, picked by sectionKind: casing buttons, horizontal
 * and vertical alignment rows, or a size-mode picker with an optional clipping switch. Each
 * control reports through a FontEventMapper of a fixed kind wrapped around onChange, so a pick
 * becomes the matching editor action. The values shown as selected come from panelState.
 */
package app.font.panel

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import callbacks.ActionHandler
import callbacks.ComposableFunction3
import casing.ResultKt
import controls.LabeledSwitchRow
import controls.PropertyPicker
import ly.img.android.pesdk.ui.R
import scene.SceneOptions as SceneContext
import kotlin.jvm.internal.Lambda

class FontPanelContent(
    val panelState: ValueType,
    val onChange: ActionHandler,
    changed: Int,
    val sectionKind: Int
) : Lambda<Any>(3), ComposableFunction3 {
    override fun invoke(
        cardScope: Any?,
        composer: Any?,
        changed: Any?
    ): Any {
        // Compiled form: the composer comes in as the second argument and runs the body below.
        val body: @Composable () -> Unit = {
        when(sectionKind) {
            // One button per entry in ListItem.textCases; panelState.textCase marks the active
            // one, and kind 0 turns a tap into ChangeLetterCasing.
            0 -> Row(
                modifier = com.bumptech.glide.e_2.L(o0.n0_2.g(M0.l_2.a), 16f, 0f, 2),
                horizontalArrangement = o0.k_2.g,
                verticalAlignment = M0.a_2.y0
            ) {
                for (casing in ListItem.textCases) {
                    // remember keyed on onChange keeps one mapper per call site and builds a new
                    // one only when onChange changes.
                    ResultKt.CaseButton(casing, panelState.textCase, null, remember(onChange) { FontEventMapper(0, onChange) })
                }
            }

            1 -> Row(
                modifier = com.bumptech.glide.e_2.L(o0.n0_2.g(M0.l_2.a), 16f, 0f, 2),
                horizontalArrangement = o0.k_2.g,
                verticalAlignment = M0.a_2.y0
            ) {
                Row(modifier = M0.l_2.a, horizontalArrangement = o0.k_2.a, verticalAlignment = M0.a_2.y0) {
                    for (alignment in PathUtils.all) {
                        // Kind 3 casts the picked value to PathUtils, matching the PathUtils.all
                        // entries offered here.
                        SceneContext.OptionButton(alignment, panelState.horizontalAlignment, remember(onChange) { FontEventMapper(3, onChange) })
                    }
                }
                Row(modifier = M0.l_2.a, horizontalArrangement = o0.k_2.a, verticalAlignment = M0.a_2.y0) {
                    for (vertical in ComposeScopeB.all) {
                        // Kind 4 casts to ComposeScopeB, so these buttons must hand back entries
                        // of ComposeScopeB.all.
                        SceneContext.OptionButton(vertical, panelState.verticalAlignment, remember(onChange) { FontEventMapper(4, onChange) })
                    }
                }

            }

            else -> {
                // Kind 5 forwards the picked size mode, cast to String, as OnChangeSizeMode.
                PropertyPicker(v0.m0_2.x0(R.string.common_font, currentComposer), panelState.selectedSizeMode, false, FontCatalog.sizeModes, remember(onChange) { FontEventMapper(5, onChange) })
                // The switch appears only when panelState.showClipping is true; kind 6 sends its
                // Boolean state as OnChangeClipping.
                if (panelState.showClipping) {
                    LabeledSwitchRow(v0.m0_2.x0(R.string.common_keep_aspect_ratio, currentComposer), R.string.common_keep_aspect_ratio, false, panelState.clipping, remember(onChange) { FontEventMapper(6, onChange) })
                }
            }
        }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Any as Function2<Any?, Int, Any?>)(composer, 0)
        return Unit
    }
}
