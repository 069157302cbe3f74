package animation

import androidx.compose.ui.graphics.Paint

/**
 * A drawn element whose paint's alpha (a float, as Compose's paint has it) an
 * [AnimatorUpdateHandler] of kind 0 animates.
 */
open class ScopeBase {
    val paint: Paint = Paint()
}
