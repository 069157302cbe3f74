/*
 * Lays out a material3 text button whose row holds an icon, an 8 dp gap and the label; a tap goes
 * straight to onClick.
 */
package buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A text button showing [icon] before [label] (app.actions2.CardLambda's action). */
@Composable
fun IconTextButton(label: String, icon: ImageVector, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        // A null content description leaves the icon unannounced, so the label beside it carries
        // the button's meaning.
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(label)
    }
}
