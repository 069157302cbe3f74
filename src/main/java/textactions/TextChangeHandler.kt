package textactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import editing.TitleAction
import items.NamedItem

/** The title field's edit (app.actions2.TimelineLambda): the field shows it, and [action] gets TitleAction.Rename. */
class TextChangeHandler(
    @JvmField val action: Function1<Any?, Any?>,
    @JvmField val item: NamedItem,
    @JvmField val textState: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        textState.value = value
        action.invoke(TitleAction.Rename(item, value.text))
    }
}
