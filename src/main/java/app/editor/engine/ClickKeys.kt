package app.editor.engine

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

// Library names (README, "Library names"): interactiveModifier copies Compose foundation's clickable;
// these are the key tests that foundation keeps internal: a press is the key going down, a click the
// key coming up, of the keys that click (centre, enter, numpad enter, space).

internal fun KeyEvent.isKeyPress(): Boolean = type == KeyEventType.KeyDown && isClickKey()

internal fun KeyEvent.isKeyClick(): Boolean = type == KeyEventType.KeyUp && isClickKey()

private fun KeyEvent.isClickKey(): Boolean = when (key) {
    Key.DirectionCenter, Key.Enter, Key.NumPadEnter, Key.Spacebar -> true
    else -> false
}
