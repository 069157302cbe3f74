/*
 * Composes the ring that LazyKt.Content draws around the record mark, in ordinary Compose form:
 * width and height are read as dp, the fill and the 2 dp border share CircleShape, and one centred
 * Box holds the mark.
 */
package content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The record button's ring (LazyKt.Content): a circle of the given size in the background colour, bordered, its content centred. */
@Suppress("UNCHECKED_CAST")
@Composable
fun RecordButtonRing(modifier: Modifier, backgroundColor: Long, borderColor: Long, width: Float, height: Float, content: Function2<*, *, *>) {
    // Packed colours become Color through ULong; the raw content is called with currentComposer
    // and flags 0, which composes it inside the Box.
    Box(
        modifier.size(width.dp, height.dp).background(Color(backgroundColor.toULong()), CircleShape)
            .border(2.dp, Color(borderColor.toULong()), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}
