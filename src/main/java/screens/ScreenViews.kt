package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import detail.DetailState
import form.FormState

// The screens that app.ui.compose4.ContentLambda (kinds 15, 19 and 20) restarts, in compiled form
// (the composer passed by hand): an error with its retry, and the panels that show a state and hand
// it to their event callback when tapped.

object Screens {
    /** The error's message; tapping it retries. */
    @JvmStatic
    fun errorScreen(error: Throwable, onRetry: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                error.message ?: error.toString(),
                Modifier.testTag("errorScreen").clickable(onClick = onRetry)
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @JvmStatic
    fun detailScreen(state: DetailState, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
        statePanel("detailScreen", state, onEvent, composer, changed)

    @JvmStatic
    fun formScreen(state: FormState, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
        statePanel("formScreen", state, onEvent, composer, changed)

    /** A full-width panel tagged [tag] that hands [state] to [onEvent] when tapped. */
    @JvmStatic
    fun statePanel(tag: String, state: Any, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.testTag(tag).fillMaxWidth().clickable { onEvent(state) })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
