package app.editor.ui

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.editor.EditorController
import app.editor.OnReplaceBlock
import app.editor.action.BringForward
import app.editor.action.DeleteBlock
import app.editor.action.DuplicateBlock
import app.editor.action.SendBackward
import app.editor.config.EditorImpl
import app.sticker.loadStickerInfo
import app.ui.compose4.RowScopeImpl
import app.upload.asset.Action
import ly.img.android.pesdk.ui.R
import scope.EditorContext2
import scope.LocalPanelScope

// The canvas menu's four buttons (bring forward, send backward, duplicate, delete: their ids in
// LazyStates), which r_2.k's canvas menu collects, and the menu over the canvas while a block is selected.

/** A canvas menu button's label. */
@Composable
private fun MenuLabel(@StringRes label: Int) = Text(stringResource(label))

private class MenuLabelContent(label: Int) : DockSlotContent({ MenuLabel(label) })

/** A canvas menu button's action: sends [action] for the selected block through the editor's controller. */
private class CanvasMenuAction(private val action: Action) : (CanvasMenuScope) -> Unit {
    override fun invoke(scope: CanvasMenuScope) {
        (scope.context as EditorImpl).viewModel().sendAction(action)
    }
}

/** The action of canvas menu button [kind] (CanvasMenuItemMaker: 0 bring forward, 1 send backward, 2 duplicate, 3 delete). */
fun canvasMenuAction(kind: Int): (CanvasMenuScope) -> Unit = CanvasMenuAction(
    when (kind) {
        0 -> BringForward.INSTANCE
        1 -> SendBackward.INSTANCE
        2 -> DuplicateBlock.INSTANCE
        else -> DeleteBlock.INSTANCE
    }
)

/** The label of canvas menu button [kind], as its leading content. */
fun canvasMenuLabel(kind: Int): (Any?, Any?, Any?) -> Any? = MenuLabelContent(
    when (kind) {
        0 -> R.string.canvas_menu_bring_forward
        1 -> R.string.canvas_menu_send_backward
        2 -> R.string.canvas_menu_duplicate
        else -> R.string.common_ui_delete
    }
)

/** The canvas menu's items, in the menu's order: adds the four buttons to the collector's items. */
object CanvasMenuItems : (Any?) -> Unit {
    override fun invoke(collector: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = (collector as DockItemCollector).items as java.util.LinkedList<Any?>
        for (kind in 0..3) items.add(CanvasMenuItemMaker(kind))
    }
}

/**
 * The editor's overlay slot over the canvas (AssetsUi): the canvas menu (r_2.k's panel) while the
 * controller has a selected block, in the scope of that block, drawn through the menu's colour
 * provider (its decoration: the surface at the block); nothing while none is selected or while the
 * preview shows (the controller's preview mode).
 */
class CanvasMenuOverlay(private val editorScope: EditorContext2, private val controller: EditorController) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { CanvasMenuOverlayContent(editorScope, controller) }
        @Suppress("UNCHECKED_CAST")
        (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

@Composable
private fun CanvasMenuOverlayContent(editorScope: EditorContext2, controller: EditorController) {
    val preview = controller.isPreviewMode.collectAsState().value as Boolean
    val selected = controller.selectedBlock.collectAsState().value as OnReplaceBlock? ?: return
    if (preview) return
    val engine = (editorScope.context as EditorImpl).engine
    val menuScope = remember(selected) { ValueScope(editorScope, loadStickerInfo(selected.designBlock, engine)) }
    val panel = ly.img.android.pesdk.ui.panels.r_2.k(currentComposer)
    CompositionLocalProvider(LocalPanelScope.SCOPE provides menuScope) {
        val content: @Composable () -> Unit = { panel.render(menuScope, RowScopeImpl.INSTANCE, currentComposer) }
        @Suppress("UNCHECKED_CAST")
        (panel.colorProvider as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(menuScope, content, currentComposer, 0)
    }
}
