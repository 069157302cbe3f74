package app.swipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.functions.ComposeFn4
import app.graphics.Shape2
import app.layout.Padding2
import app.ui.modifier.Modifier2
import compat.SwipeCalls

// The composables that BoxWrapper and TextFieldLambda restart, in compiled form (the
// composer passed by hand; each restart group registers its restart lambda).

/**
 * A button's face without a click: its surface ([shape], [color], [contentColor], tonal and shadow
 * elevation) and a centred row of [content] of at least [minHeight] dp in [padding].
 */
fun ButtonBox(
    modifier: Modifier2, shape: Shape2, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    minHeight: Float, padding: Padding2, content: ComposeFn4, composer: Composer, changed: Int, defaults: Int,
) {
    val c = composer.startRestartGroup(1528913620)
    SwipeCalls.buttonBox(modifier, shape, color, contentColor, tonalElevation, shadowElevation, minHeight, padding, content, c)
    c.endRestartGroup()?.updateScope(
        BoxWrapper(modifier, shape, color, contentColor, tonalElevation, shadowElevation, minHeight, padding, content, changed, defaults)
    )
}

/** A field that takes the row's free width, filled with [color] and dimmed while not [enabled]. */
fun TextField(scope: RowScope, color: Long, enabled: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-202930514)
    SwipeCalls.rowField(scope, color, enabled, false, content, c)
    c.endRestartGroup()?.updateScope(TextFieldLambda(0, scope, color, enabled, content, changed))
}

/** The same field outlined in [color]. */
fun OutlinedTextField(scope: RowScope, color: Long, enabled: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1475117203)
    SwipeCalls.rowField(scope, color, enabled, true, content, c)
    c.endRestartGroup()?.updateScope(TextFieldLambda(1, scope, color, enabled, content, changed))
}
