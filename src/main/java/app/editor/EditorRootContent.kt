/*
 * Builds the editor's root content each time it is invoked with a composer and flag bits. It
 * either calls the composer's P() or hands z0.d1_2.a the top bar, a HostStateContent slot and a
 * ScaffoldContent slot. The ScaffoldContent slot carries the view model, the ui state, the
 * callbacks and the shared states onward.
 */
package app.editor

import app.config.EditorConfig
import app.scope.EditorContext
import app.scope.EditorScope
import app.slots.HostStateContent
import app.ui.compose.P
import app.ui.compose.x
import kotlin.jvm.internal.Lambda

/**
 * Everything the content needs is captured once at construction and read on each invoke, so new
 * values take a new instance.
 */
class EditorRootContent(
    val topBar: Function2<*, *, *>,
    val flags: Int,
    val hostState: app.swipe.Q1_2,
    val paddingState: B0.k0_2<o0.c0_2?>,
    val editorHolder: EditorContext,
    val viewModel: EditorController,
    val uiState: EditorUiViewState,
    val callbacks: EditorConfig,
    val scrollOffset: Float,
    val selectionState: B0.k0_2<Any?>,
    val overlayState: B0.k0_2<Any?>,
    val onAction: Xc.e_2,
    val scope: EditorScope,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any {
        val composer = composerArg as B0.m_2
        // The content is left out, and P() called instead, only when the flags' 0xb bits equal 2
        // (as with 2 or 6) and x() on the composer returns true; flags such as 3 always build it.
        if (((flagsArg as Number).toInt() and 0xb) == 2 && (composer as B0.D_2).x()) {
            (composer as B0.D_2).P()
        } else {
            // Both slots are wrapped by Y0.c_2.u under fixed keys. The flags passed on keep the
            // bits of flags shifted right by 15 that fall under 0x70, so flags 0x80000 make the
            // call get 0x30000c10.
            z0.d1_2.a(
                kotlin.jvm.internal.k_2.m(M0.l_2.a),
                topBar,
                null,
                Y0.c_2.u(composer, -1916738828, HostStateContent(hostState, 24)),
                null,
                0,
                0L,
                0L,
                null,
                Y0.c_2.u(
                    composer,
                    1271179083,
                    ScaffoldContent(
                        paddingState,
                        editorHolder,
                        viewModel,
                        uiState,
                        callbacks,
                        flags,
                        scrollOffset,
                        selectionState,
                        overlayState,
                        onAction,
                        scope,
                    )
                ),
                composer,
                flags shr 15 and 0x70 or 0x30000c00,
                500
            )
        }
        return Unit
    }
}
