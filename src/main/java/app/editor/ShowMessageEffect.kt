/*
 * Shows an `ErrorState`'s text resource as a snackbar message. `showSnackbar` suspends until the
 * snackbar is dismissed or its scope is cancelled, so the launched block stays active that long.
 */
package app.editor

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ShowMessageEffect(
    val snackbarHostState: SnackbarHostState,
    val context: Context,
    val messageSource: EditorEvent
) : suspend (CoroutineScope) -> Unit {

    /** The Java callers' form: a launch block with its (unused) continuation. */
    constructor(snackbarHostState: SnackbarHostState, context: Context, messageSource: EditorEvent, completion: kotlin.coroutines.Continuation<*>?) : this(snackbarHostState, context, messageSource)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any other event type fails this cast. A `text` that names no string resource makes
        // `getString` throw.
        val string = context.resources.getString((messageSource as ErrorState).text)
        snackbarHostState.showSnackbar(string)
    }
}
