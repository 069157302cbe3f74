package app.util3

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/**
 * `PlatformUtils.LibraryIcon`'s content: an icon button that shows [vector] in the packed colour
 * [tint], described by the string [iconId], and runs [onClick] when tapped.
 */
@Composable
fun LibraryIconButton(iconId: Int, modifier: Modifier, vector: ImageVector, tint: Long, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(vector, contentDescription = stringResource(iconId), tint = Color(tint.toULong()))
    }
}
