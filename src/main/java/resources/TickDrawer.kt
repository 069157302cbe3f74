package resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** TimelineTick's canvas block (kind 6): fills the tick's area with its colour (packed Long). */
class TickDrawer(@Suppress("UNUSED_PARAMETER") kind: Int, private val color: Long) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as DrawScope).drawRect(Color(color.toULong()))
    }
}
