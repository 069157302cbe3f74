package dialog

import android.app.Dialog
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogAccess
import java.util.UUID

// Binding (README, "The Compose binding"): Compose UI's Dialog internals under the files' names.
// DialogWrapper is Compose's dialog window (package-private there, reached through DialogAccess);
// its dialogLayout is the window's content view, whose setContent the caller spells out step by
// step (parent context, content, create on attach, ensureCompositionCreated).

typealias DialogProperties = androidx.compose.ui.window.DialogProperties

/** DialogProperties' compiled default constructor: the mask's bits take the defaults. */
@Suppress("UNUSED_PARAMETER")
fun DialogProperties(mask: Int): androidx.compose.ui.window.DialogProperties =
    androidx.compose.ui.window.DialogProperties()

class DialogWrapper(
    onDismissRequest: Function0<*>,
    properties: androidx.compose.ui.window.DialogProperties?,
    view: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
) {
    @JvmField
    val dialog: Dialog = DialogAccess.create(onDismissRequest, properties!!, view, layoutDirection, density, dialogId)

    @JvmField
    val dialogLayout = DialogLayout(this)

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun disposeComposition() = DialogAccess.disposeComposition(dialog)

    fun updateParameters(
        onDismissRequest: () -> Unit,
        properties: androidx.compose.ui.window.DialogProperties,
        layoutDirection: LayoutDirection,
    ) = DialogAccess.updateParameters(dialog, onDismissRequest, properties, layoutDirection)

    /** The dialog's content view, as the caller sets it up. */
    class DialogLayout(private val wrapper: DialogWrapper) {
        var parentContext: CompositionContext? = null
            private set

        @JvmField
        val contentState = ContentState()

        var shouldCreateCompositionOnAttachedToWindow = false

        val isAttachedToWindow: Boolean
            get() = wrapper.dialog.window?.decorView?.isAttachedToWindow == true

        fun setParentCompositionContext(parent: CompositionContext?) {
            parentContext = parent
        }

        fun ensureCompositionCreated() {
            DialogAccess.setContent(wrapper.dialog, parentContext, contentState.content as Function2<*, *, *>)
        }
    }

    /** The content slot of the dialog's view. */
    class ContentState {
        var content: Any? = null
            private set

        fun setValue(value: Any?) {
            content = value
        }
    }
}

/** Dialog's DisposableEffect: shows the dialog, and on leaving dismisses it and ends its composition. */
class DialogDisposer(private val wrapper: DialogWrapper, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        wrapper.show()
        return object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                wrapper.dismiss()
                wrapper.disposeComposition()
            }
        }
    }
}

/** The dialog id's rememberSaveable initializer. */
object DialogIds {
    @JvmField
    val idInit: () -> UUID = { UUID.randomUUID() }
}
