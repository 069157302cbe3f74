package layouthelpers

import androidx.compose.runtime.Composer
import app.ui.compose.end

/** A compiled layout's content call, then the ends of its content group and node. */
object LayoutEnds {
    @JvmStatic
    fun invokeContentAndEnd(changed: Int, content: Function2<*, *, *>, composer: Composer, first: Boolean, second: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        composer.end(first)
        composer.end(second)
    }
}
