package app.editor

import app.config.EditorConfig
import app.scope.EditorContext
import app.scope.EditorScope
import app.ui.compose.P
import app.ui.compose.x
import kotlin.jvm.internal.Lambda

/**
 * The scaffold's body inside its BoxWithConstraints (ScaffoldContent): the editor's content slot,
 * onAction, with the box's scope, the scaffold's padding, the composer and changed flags.
 */
class ScaffoldContentSlot(
    val editorHolder: EditorContext,
    val viewModel: EditorController,
    val uiState: EditorUiViewState,
    val callbacks: EditorConfig,
    val outerFlags: Int,
    val scrollOffset: Float,
    val selectionState: B0.k0_2<Any?>,
    val overlayState: B0.k0_2<Any?>,
    val onAction: Xc.e_2,
    val paddingValues: o0.c0_2,
    val paddingFlags: Int,
    val scope: EditorScope,
) : Lambda<Any>(3), Xc.d_2<Any?, Any?, Any?, Any> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        val composer = composerArg as B0.m_2
        if (((flagsArg as Number).toInt() and 0xb) == 2 && composer.x()) {
            composer.P()
        } else {
            onAction.invoke(scopeArg, paddingValues, composer, 0)
        }
        return Unit
    }
}
