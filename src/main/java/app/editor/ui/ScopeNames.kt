package app.editor.ui

import app.editor.EditorController
import app.editor.config.EditorImpl
import app.upload.asset.Action

// The scopes of the dock, canvas menu and inspector bar under the names their actions take them by.

/** An inspector bar button's scope: the selected block's value scope (InspectorBarBase's InspectorButtonItem). */
typealias ActionScope = InspectorButtonItem

/** A value scope of the editor, as an inspector action reads it. */
typealias ComponentScope = app.editor.context.EditorContext2

/** A dock button's scope (DockItem draws each button in a DockScope). */
typealias BoxMarker = DockScope

/** A canvas menu button's scope (the canvas menu's entries draw in a CanvasMenuScope). */
typealias AssetType = CanvasMenuScope

/** The editor that a scope works in. */
val scope.EditorContext2.editor: EditorImpl get() = context as EditorImpl

fun scope.EditorContext2.getScope(): EditorImpl = context as EditorImpl

/** Where the editor's actions are sent: its controller. */
fun EditorImpl.events(): EditorController = viewModel!!

val EditorImpl.eventHandler: EditorController get() = viewModel!!

fun EditorImpl.viewModel(): EditorController = viewModel!!

/** Sends [action] to the controller (its onEvent). */
fun EditorController.sendAction(action: Action) = onEvent(action)

/** The block that an inspector button's scope holds (fails when it holds none). */
fun LazyValueScope.getSelection(context: EditorImpl): app.fill.Selection2 = requireValue(context)

/** An inspector item's scope (its effect button's checks and icon). */
typealias ItemScope = InspectorButtonItem

/** The block that an inspector button's scope holds, as the layer button reads it. */
fun LazyValueScope.selectionOf(context: scope.EditorContext): app.fill.Selection2 = requireValue(context)

/** The block selected in the editor: its controller's current block. */
val scope.EditorContext.selection: app.editor.OnReplaceBlock get() = (this as EditorImpl).viewModel!!.currentBlock!!

/** The block that a selection snapshot holds, and its parent (the canvas menu's checks). */
val app.fill.Selection2.id: Int get() = designBlock

val app.fill.Selection2.parentId: Int? get() = parentDesignBlock

/** The selected block's info from the engine: the controller's current block (fails when none is). */
fun scope.EditorContext.requireSelection(): app.fill.Selection2 =
    app.sticker.loadStickerInfo(selection.designBlock, (this as EditorImpl).engine)

/**
 * The sheet that an inspector action opens (InitStateAction, a new one each time): it neither
 * expands, hides nor locks.
 */
fun LazyValueScope(): asset.AssetType = object : asset.AssetType() {
    override fun getTraits(): Traits = Traits(false, false, false)
}
