package buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * The editor's bar button (the dock's and the canvas menu's buttons draw through it): its leading
 * content (the icon) over its trailing content (the label), a tap running onClick while enabled.
 */
object ButtonImpl {
    @JvmStatic
    @Composable
    fun draw(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        leading: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?,
        enabled: Boolean,
        contentPadding: PaddingValues = PaddingValues(horizontal = 4.dp, vertical = 8.dp),
    ) {
        Column(
            modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick).padding(contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            leading?.invoke()
            trailing?.invoke()
        }
    }
}
