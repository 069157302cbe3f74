/*
 * Composable slot content that draws nothing; when the changed flags match and the composer
 * reports skipping, it calls skipToGroupEnd, so the group is passed over.
 */
package app.editor

import androidx.compose.runtime.Composer
import layout.RowContentScope
import options.OptionItem

class ComposableSlotLambda(val arity: Int) :
    (RowContentScope, OptionItem, (Any?) -> Any?, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: RowContentScope,
        item: OptionItem,
        onAction: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        // Empty slot content: only skips when nothing changed.
        if ((changed and 0x1401) == 1024) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSlotLambda(5)
    }
}
