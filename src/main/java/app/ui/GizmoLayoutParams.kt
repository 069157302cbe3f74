package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ly.img.android.pesdk.ui.R

/** The labels of a delete confirmation's two TextButtons (ContentWrapper): the tinted confirm and the plain dismiss. */
object GizmoLayoutParams {
    @JvmField
    val tintedContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_ui_delete)) }

    @JvmField
    val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.menu_label_cancel)) }
}
