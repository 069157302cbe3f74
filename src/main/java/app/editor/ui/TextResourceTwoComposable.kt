/*
 * Composable that resolves the pesdk_white string resource through stringResource, typed as Any?.
 */
package app.editor.ui

import ly.img.android.pesdk.ui.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object TextResourceTwoComposable {
    @Composable
    operator fun ActionScope.invoke(): Any? = stringResource(R.string.pesdk_white)
}
