package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.timeline.TimelineController

/**
 * The timeline's layout over [modifier], in compiled form (app.swipe.ComposeContentLambda's kind 2):
 * a back button while [canGoBack], whose tap calls [engine]. The defaults mask's bit 0 leaves out the
 * modifier.
 */
fun LayoutContent(
    modifier: Modifier?,
    controller: TimelineController,
    canGoBack: Boolean,
    engine: () -> Unit,
    viewModel: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = LayoutCalls.layout(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, controller, canGoBack, engine, viewModel, composer)

@Composable
fun TimelineLayout(modifier: Modifier, @Suppress("UNUSED_PARAMETER") controller: TimelineController, canGoBack: Boolean, onBack: () -> Unit, @Suppress("UNUSED_PARAMETER") onSelect: (Any?) -> Unit) {
    Box(modifier) {
        if (canGoBack) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    }
}
