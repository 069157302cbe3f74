/*
 * Holds the reset confirmation dialog's four composable texts, each a fixed Text of one string
 * resource.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ly.img.android.pesdk.ui.R

/** The texts of the reset confirmation dialog (CoreUtils.confirmDialog): title, text and the two button labels. */
object ResetDialogTexts {
    @JvmField
    val title: @Composable () -> Unit = { Text(stringResource(R.string.editor_reset_title)) }

    @JvmField
    val text: @Composable () -> Unit = { Text(stringResource(R.string.editor_reset_text)) }

    /**
     * The two button labels take a RowScope receiver so they can be used as TextButton content.
     * Each resource is looked up whenever the lambda composes, not when the object is created.
     */
    @JvmField
    val confirmLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.editor_reset_confirm)) }

    @JvmField
    val dismissLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.editor_reset_dismiss)) }
}
