package app.editor.engine

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ly.img.android.pesdk.ui.R

/** The texts of ErrorRetryContent: the failure message and the retry button's label. */
object ErrorRetryParts {
    val message: @Composable () -> Unit = { Text(stringResource(R.string.editor_error_message)) }

    val retryLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.editor_action_retry)) }
}
