package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope

// Binding (README, "The Compose binding"): foundation-layout's names as app.actions2's timeline
// lambda (kind 2, a BoxWithConstraints' content) gives them.

typealias ConstraintsScope = BoxWithConstraintsScope

typealias ConstraintsScopeImpl = BoxWithConstraintsScope

/** The box's largest width in dp. */
fun BoxWithConstraintsScope.maxWidth(): Float = maxWidth.value

val Arrangement.START: Arrangement.Horizontal
    get() = Arrangement.Start

