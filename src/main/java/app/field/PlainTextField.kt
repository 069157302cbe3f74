package app.field

import androidx.compose.runtime.Composer
import app.swipe.TextFieldLambda
import compat.SwipeCalls

/** A field's plain [text] in [color] (compiled form); a click while [enabled] calls [onClick]. TextFieldLambda's other kinds restart it. */
fun PlainTextField(color: Long, text: String, onClick: () -> Unit, enabled: Boolean, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-687146352)
    SwipeCalls.plainTextField(color, text, onClick, enabled, c)
    c.endRestartGroup()?.updateScope(TextFieldLambda(2, text, color, enabled, onClick, changed))
}
