package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.editor.items.DelegatingLambda
import app.timeline.TimelineController
import app.ui.compose5.PageModel

/**
 * An item list's entry (app.editor.items.ItemContentLambda): the page's card at the given elevation
 * (dp), holding its labels (DelegatingLambda): its name as a text label, its duration as the value label.
 */
@Composable
fun ItemCard(page: PageModel, @Suppress("UNUSED_PARAMETER") controller: TimelineController, elevation: Float, modifier: Modifier) {
    Surface(modifier, shadowElevation = elevation.dp) {
        Column(Modifier.padding(4.dp)) {
            DelegatingLambda(page.name ?: "", Color.Unspecified.value.toLong(), 0).invoke(currentComposer, 0)
            DelegatingLambda(page.duration, Modifier, 0).invoke(currentComposer, 0)
        }
    }
}
