/*
 * Draws the editor's error screen inside a restart group: a column with the error text and a retry
 * button. The restart scope repeats the same call through ComposableWrapper when recomposition is
 * needed.
 */
package app.ui.error

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.ComposableWrapper
import app.editor.EditorPagesState
import ly.img.android.pesdk.ui.R

/**
 * The editor's error screen: its message and a retry button whose click calls [onRetry]. Restarts
 * through ComposableWrapper (kind 1) with the same arguments.
 */
fun ErrorScreen(modifier: Modifier, pagesState: EditorPagesState?, onRetry: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1_806_391_405)
    val content: @Composable () -> Unit = {
        Column(modifier) {
            Text(stringResource(R.string.editor_error_screen_text))
            // A click passes null to onRetry, and its result is ignored.
            TextButton(onClick = { onRetry(null) }) { Text(stringResource(R.string.editor_error_screen_retry)) }
        }
    }
    // The composable lambda is invoked in its compiled two-argument form, with the restart group's
    // composer and no changed flags.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(restart, 0)
    restart.endRestartGroup()?.updateScope(ComposableWrapper(modifier, pagesState, onRetry, changed, 1))
}
