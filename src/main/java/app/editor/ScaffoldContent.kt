/*
 * Builds the inner slot content from the padding values it is invoked with. It records those
 * values in paddingState, then hands Y0.c_2.c a ScaffoldContentSlot that gets the captured editor
 * state, the outer flags and the flags updated here. When the flags show nothing to rebuild and
 * x() returns true, it calls P() on the composer instead, and neither stores the padding nor
 * builds the slot.
 */
package app.editor

import app.config.EditorConfig
import app.scope.EditorContext
import app.scope.EditorScope
import app.ui.compose.P
import app.ui.compose.e
import app.ui.compose.x
import kotlin.jvm.internal.Lambda

class ScaffoldContent(
    val paddingState: B0.k0_2<o0.c0_2?>,
    val editorHolder: EditorContext,
    val viewModel: EditorController,
    val uiState: EditorUiViewState,
    val callbacks: EditorConfig,
    val outerFlags: Int,
    val scrollOffset: Float,
    val selectionState: B0.k0_2<Any?>,
    val overlayState: B0.k0_2<Any?>,
    val onAction: Xc.e_2,
    val scope: EditorScope,
) : Lambda<Any>(3), Xc.d_2<Any?, Any?, Any?, Any> {
    override fun invoke(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        val paddingValues = paddingArg as o0.c0_2
        val composer = composerArg as B0.m_2
        val flags = (flagsArg as Number).toInt()
        // When none of the 0xe bits are set, the padding's bit comes from e(paddingValues): 4 when
        // it returns true, else 2. Flags 16 thus become 20 or 18.
        val updatedFlags = if ((flags and 0xe) == 0) {
            flags or (if ((composer as B0.D_2).e(paddingValues)) 4 else 2)
        } else {
            flags
        }
        // Masked with 0x5b, only 18 leads to the skip check; 20 gives 16 and always builds.
        if ((updatedFlags and 0x5b) == 18 && (composer as B0.D_2).x()) {
            (composer as B0.D_2).P()
        } else {
            // Stored before the slot is built, so readers of paddingState see the padding of the
            // latest build.
            paddingState.value = paddingValues
            Y0.c_2.c(
                null,
                null,
                false,
                Y0.c_2.u(
                    composer,
                    492116641,
                    ScaffoldContentSlot(
                        editorHolder,
                        viewModel,
                        uiState,
                        callbacks,
                        outerFlags,
                        scrollOffset,
                        selectionState,
                        overlayState,
                        onAction,
                        paddingValues,
                        updatedFlags,
                        scope,
                    )
                ),
                composer,
                3072,
                7
            )
        }
        // Unit is returned whichever branch ran.
        return Unit
    }
}
