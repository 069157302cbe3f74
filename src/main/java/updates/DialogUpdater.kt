package updates

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import dialog.DialogWrapper

/** Dialog's SideEffect: hands the current dismiss action, properties and direction to the window. */
class DialogUpdater(
    private val wrapper: DialogWrapper,
    private val onDismissRequest: Function0<*>,
    private val properties: DialogProperties?,
    private val layoutDirection: LayoutDirection,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        wrapper.updateParameters(onDismissRequest as () -> Unit, properties!!, layoutDirection)
    }
}
