package editing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import controls.Controls
import items.NamedItem
import kotlinx.coroutines.CoroutineScope

// The title bar's parts (app.actions2.TimelineLambda kinds 3 and up): an item's title shown in a top
// bar or edited in a text field. What the user does is handed to the lambda's callback as a TitleAction.

/** What the title bar hands its callback: a typed title, a finished edit, a close, an edit asked for. */
sealed class TitleAction(@JvmField val item: NamedItem) {
    class Rename(item: NamedItem, @JvmField val title: String) : TitleAction(item)

    class Submit(item: NamedItem) : TitleAction(item)

    class Close(item: NamedItem) : TitleAction(item)

    class Edit(item: NamedItem) : TitleAction(item)
}

/** The item's title as a composable slot (kind 0 the field's label, 1 the bar's title). */
class LabelContent(@JvmField val item: NamedItem, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Controls.compose(composer as Composer) { Text(item.title) }
        return Unit
    }
}

/**
 * A close button as a composable slot: it hands [action] TitleAction.Close. Kind 1 (the field's
 * leading icon) shows a cross; the bar's navigation icon, an arrow back.
 */
class ActionContent : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val action: Function1<Any?, Any?>

    @JvmField
    val item: NamedItem

    constructor(kind: Int, action: Function1<Any?, Any?>, item: NamedItem) {
        this.kind = kind
        this.action = action
        this.item = item
    }

    constructor(action: Function1<Any?, Any?>, item: NamedItem) : this(0, action, item)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        Controls.compose(composer as Composer) {
            IconButton(onClick = { action.invoke(TitleAction.Close(item)) }) {
                Icon(if (kind == 1) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack, null)
            }
        }
        return Unit
    }
}

/** The keyboard's Done in the title field: hands [action] TitleAction.Submit. */
class SubmitAction(@JvmField val action: Function1<Any?, Any?>, @JvmField val item: NamedItem) : Function0<Unit> {
    override fun invoke() {
        action.invoke(TitleAction.Submit(item))
    }
}

/** The title field's effect: it asks for focus once it shows (a LaunchedEffect's block). */
class FocusRequestEffect(@JvmField val focusHandle: FocusRequester, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    Function2<CoroutineScope, Any?, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Any?): Any? {
        focusHandle.requestFocus()
        return Unit
    }
}
