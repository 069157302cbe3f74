package app.editor.engine

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ly.img.android.pesdk.ui.R

/**
 * EngineUtilsKt's members as Kotlin callers name them (Kotlin can't name a file facade; they import
 * this object under that name): the click modifier and the retry button.
 */
object EngineUtils {
    fun withClickAction(modifier: Modifier, onClick: () -> Unit): Modifier = clickableModifier(modifier, onClick)

    /** A TextButton labelled Retry (the error screen's label), the composer passed by hand. */
    fun RetryButton(onClick: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            TextButton(onClick) { Text(stringResource(R.string.editor_error_screen_retry)) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Any as Function2<Composer, Int, Any?>)(composer, 0)
    }
}
