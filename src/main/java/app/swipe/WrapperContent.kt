/*
 * Hands style and content to TextButtonComposable.wrap, with kind choosing how flags become the
 * call's flags argument. Kinds 0, 1 and the default share the same skip check and differ only in
 * shift distance; kind 2 always calls through.
 */
package app.swipe

import app.text.TextAppearance
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer

class WrapperContent(
    val style: TextAppearance,
    val content: (Composer, Int) -> Unit,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            // Flags are shifted and then masked by 112. Kind 0 shifts by 3, so flags 128 gives 16;
            // kind 1 shifts by 15 and the default by 12.
            0 -> if (changed and 11 != 2 || !composer.skipping) TextButtonComposable.wrap(style, content, composer, flags shr 3 and 112)
            else composer.skipToGroupEnd()
            1 -> if (changed and 11 != 2 || !composer.skipping) TextButtonComposable.wrap(
                style,
                content,
                composer,
                flags shr 15 and 112
            ) else composer.skipToGroupEnd()
            // There is no skip check here; flags with bit 1 set go through
            // ComposeRuntime.updateChangedFlags.
            2 -> TextButtonComposable.wrap(
                style,
                content,
                composer,
                ComposeRuntime.updateChangedFlags(flags or 1)
            )
            else -> if (changed and 11 != 2 || !composer.skipping) TextButtonComposable.wrap(
                style,
                content,
                composer,
                flags shr 12 and 112
            ) else composer.skipToGroupEnd()
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
