package app.ui.label

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import app.ui.compose5.ComposableAction
import app.ui.compose5.TrimCalls
import app.ui.compose5.TrimState

/** A clip's label in compiled form (its restart lambda is ComposableAction): StateLabelContent. */
fun stateLabel(modifier: Modifier, state: TrimState, text: String?, enabled: Boolean, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1_204_331_457)
    TrimCalls.label(modifier, state, text, enabled, c)
    c.endRestartGroup()?.updateScope(ComposableAction(modifier, state, text, enabled, changed))
}

/** The clip's name, and [text] (its length while a handle is dragged) after it; dimmed unless [enabled]. */
@Composable
fun StateLabelContent(modifier: Modifier, state: TrimState, text: String?, enabled: Boolean) {
    Text(
        if (text.isNullOrEmpty()) state.name else state.name + " " + text,
        modifier.alpha(if (enabled) 1f else 0.6f),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
