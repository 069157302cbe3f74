/*
 * Composable that resolves the pesdk_caption_newLabel_title string resource through
 * stringResource, typed as Any?.
 */
package app.editor.ui

import ly.img.android.pesdk.ui.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object TextResourceOneComposable {
    @Composable
    operator fun ActionScope.invoke(): Any? = stringResource(R.string.pesdk_caption_newLabel_title)
}
