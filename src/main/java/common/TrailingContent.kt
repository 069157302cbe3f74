/*
 * Supplies a composable three-argument lambda that draws one icon button with the filled edit
 * icon; each click sends TitleAction.Edit, wrapping item, to action. kind is stored but not read
 * here.
 */
package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import controls.Controls
import editing.TitleAction
import items.NamedItem

/** The title bar's actions (app.actions2.TimelineLambda, a row's content): an edit button that hands [action] TitleAction.Edit. */
class TrailingContent(@JvmField val kind: Int, @JvmField val item: NamedItem, @JvmField val action: Function1<Any?, Any?>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The composer arrives as Any? and is cast, so any other argument fails with
        // ClassCastException.
        Controls.compose(composer as Composer) {
            IconButton(onClick = { action.invoke(TitleAction.Edit(item)) }) {
                Icon(Icons.Filled.Edit, null)
            }
        }
        return Unit
    }
}
