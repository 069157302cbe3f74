package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ly.img.android.pesdk.ui.R

/** The labels of the editor's close dialog's two TextButtons (ContentWrapper): the tinted confirm and the plain dismiss. */
object EditorSession {
    @JvmField
    val tintedContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.editor_dialog_close)) }

    @JvmField
    val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.editor_dialog_keep_editing)) }
}
