package app.content

import androidx.compose.runtime.Composer
import app.ui.compose.end

// Binding (README, "The Compose binding"): a compiled layout's content call and the ends that
// follow it (app.swipe.ContentColumnLayout's box: the content group, then the node).

/** Runs [content] with [changed], then ends the content group ([first]) and the node ([second]). */
fun invokeAndEnd(changed: Int, content: (Composer, Int) -> Unit, composer: Composer, first: Boolean, second: Boolean) {
    content(composer, changed)
    composer.end(first)
    composer.end(second)
}
