package app.ui3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * A panel's card button (ButtonContent): [label] on a card of [elevation] dp at [alpha]; a tap calls
 * [onClick], a long press [onLongClick], while [enabled]. [contentScale] is how a card's image fills it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageCard(
    modifier: Modifier, label: String, onClick: () -> Unit, onLongClick: () -> Unit, elevation: Float,
    @Suppress("UNUSED_PARAMETER") contentScale: ContentScale, enabled: Boolean, alpha: Float,
) {
    Card(
        modifier.alpha(alpha).combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
    ) {
        Text(label, Modifier.padding(8.dp))
    }
}
