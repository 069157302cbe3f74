/*
 * Composable item content that draws nothing; its only work is letting Compose skip the group,
 * calling skipToGroupEnd when the changed flags match and the composer is skipping.
 */
package app.editor

import androidx.compose.runtime.Composer
import layout.ColumnContentScope
import layout.ContentPadding

class ComposableItemLambda(val arity: Int) :
    (ColumnContentScope, ContentPadding, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: ColumnContentScope,
        padding: ContentPadding,
        composer: Composer,
        changed: Int,
    ) {
        // Empty item content: only skips when nothing changed.
        if ((changed and 0x281) == 128) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableItemLambda(4)
    }
}
