package app.ui.components

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/**
 * The content of the canvas menu's surface (app.editor.ui.ComposableLambdaKt 8), remembered as a
 * composable lambda (composer, changed): the menu's content, handed the content's change bits of
 * the menu's [flags]; skipped while the surface recomposes with nothing changed. [changed] is the
 * change mask that the surface was called with.
 */
class SurfaceContent(
    private val changed: Int,
    private val flags: Int,
    private val content: Function2<Composer, Int, Unit>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        content.invoke(composer, flags shr 3 and 14)
    }
}
