/*
 * A composable lambda that calls `SheetHostScreen.SheetHost` again with the values captured at
 * construction. It fits places where a composable must be re-entered without its original caller.
 * The `changed` argument given to `invoke` is ignored. Instead, the stored flags are re-sent: the
 * first with its lowest bit forced on, the first two passed through `updateChangedFlags`, and
 * `extraFlags` as stored.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.editor

import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import callbacks.ActionHandler
import callbacks.ComposableFunction3
import callbacks.ComposableSlot
import callbacks.ComposeFunction4
import host.SheetHostScreen
import session.EditorContext
import session.EditorSession
import theme.ColorMode

class SheetHostContent(
    val savedState: Parcelable,
    val scrollConfig: ColorMode,
    val layoutParams: EditorUiState,
    val dragConfig: EditorSession,
    val sheetShape: EditorContext,
    val tint: ComposableSlot,
    val dragListener: (Composer, Int) -> Unit,
    val contentSlot: ComposeFunction4,
    val shapeStyle: ComposableFunction3,
    val iconTint: ComposeFunction4,
    val editorController: EditorController,
    val sheetCallbacks: ActionHandler,
    val flags: Int,
    val modifierFlags: Int,
    val extraFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        SheetHostScreen.SheetHost(this.savedState, this.scrollConfig, this.layoutParams, this.dragConfig, this.sheetShape, this.tint, this.dragListener, this.contentSlot, this.shapeStyle, this.iconTint, this.editorController, this.sheetCallbacks, composer, updateChangedFlags(this.flags or 1), updateChangedFlags(this.modifierFlags), this.extraFlags)
    }
}
