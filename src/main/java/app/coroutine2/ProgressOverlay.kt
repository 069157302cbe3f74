package app.coroutine2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * An item's progress overlay (BlockOps.ProgressOverlay, its restart lambda
 * app.picker.ui.ProgressOverlayLambda): the item dimmed, with the progress (0 to 1) as a ring.
 */
@Composable
fun ProgressOverlay(modifier: Modifier = Modifier, progress: Float) {
    Box(modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = { progress }, color = Color.White)
    }
}
