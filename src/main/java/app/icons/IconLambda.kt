package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import app.swipe.j0_2

/**
 * The preview toggle's icon (kinds 2 and 5, the two editors' top bars): while the preview shows,
 * the edit icon that leaves it, else the play icon that opens it.
 */
class IconLambda(val kind: Int, val visible: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        j0_2.b(if (visible) Icons.Filled.Edit else Icons.Filled.PlayArrow, if (visible) "Edit" else "Preview", null, 0L, composer, 0, 12)
    }
}
