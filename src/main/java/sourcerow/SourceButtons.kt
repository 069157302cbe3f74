/*
 * Provides one shared content lambda that draws the Add icon inside a source button.
 */
package sourcerow

import androidx.compose.runtime.Composer
import app.assets.getAddIcon
import material.Icons

/** The source button's content: the "Add" icon. */
object SourceButtons {
    @JvmField
    val ICON: (Any?, Composer, Int) -> Unit = AddIconContent()
}

private class AddIconContent : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Skips the group when the changed flags and the composer allow skipping; otherwise it
        // draws the add icon.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Icons.icon(getAddIcon(), null, null, 0L, composer, 48, 12)
        }
    }
}
