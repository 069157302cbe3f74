package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import material.Surfaces

/** ToggleButton's surface content: [content] centred in the button's modifier; skipped when nothing changed. */
class ToggleContent(
    private val modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") dirty: Int,
    private val content: Function2<*, *, *>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Surfaces.toggleContent(modifier, content, composer)
        }
    }
}
