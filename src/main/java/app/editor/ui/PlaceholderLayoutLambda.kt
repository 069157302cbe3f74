/*
 * Draws a placeholder icon centered in a 40.dp box. The file-level JvmName names the generated
 * class PlaceholderLayoutLambda, and INSTANCE relies on that name.
 */
@file:JvmName("PlaceholderLayoutLambda")

package app.editor.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.EditorIcons

internal val PlaceholderLayoutLambda: @Composable () -> Unit = {
    Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
        // This icon gets a content description from a string resource, so accessibility services
        // can announce it.
        Icon(EditorIcons.Placeholder, contentDescription = stringResource(2131886428))
    }
}

/** The placeholder's content under the name that ButtonStyles2 reads it by (PlaceholderLayoutLambda.INSTANCE). */
@JvmField
internal val INSTANCE: @Composable () -> Unit = PlaceholderLayoutLambda
