package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.permission.TonalButtonLambda

/**
 * The permission request's button (ButtonComposables.actionButton): material3's filled tonal button
 * in the container colour, its row the permission's icon (a check in grantedColor once granted)
 * and label.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ActionButtonContent(onClick: () -> Unit, icon: ImageVector, label: Int, granted: Boolean, grantedColor: Long, containerColor: Long) {
    val content = remember(granted, icon, grantedColor, label) { TonalButtonLambda(granted, icon, grantedColor, label, 0) }
    FilledTonalButton(
        onClick = onClick,
        colors = ButtonDefaults.filledTonalButtonColors(containerColor = Color(containerColor.toULong())),
        content = content as @Composable RowScope.() -> Unit,
    )
}
