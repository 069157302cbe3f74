/*
 * Supplies a clear button for a title field's trailing slot. When the button is pressed, it
 * empties the shared text state and reports a rename of the item to an empty title through the
 * action callback.
 */
package slots

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import controls.Controls
import editing.TitleAction
import items.NamedItem

/** The title field's trailing slot (app.actions2.TimelineLambda): a clear button that empties the field and hands [action] the empty title. */
class SlotContent(
    @JvmField val item: NamedItem,
    @JvmField val action: Function1<Any?, Any?>,
    @JvmField val textState: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Controls.compose(composer as Composer) {
            // The text state is cleared before the action runs. This way the field already shows
            // empty when the rename to "" is handled.
            IconButton(onClick = {
                textState.value = TextFieldValue("")
                action.invoke(TitleAction.Rename(item, ""))
            }) {
                Icon(Icons.Filled.Clear, null)
            }
        }
        // Returns Unit because Function2 requires a result.
        return Unit
    }
}
