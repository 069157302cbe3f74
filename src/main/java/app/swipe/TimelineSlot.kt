package app.swipe

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space between a timeline slot's content and its leading or trailing slot (LayoutContentLambda's kind 1). */
val TimelineSlotPadding = 16.dp

/**
 * A timeline slot (LayoutContentLambda's kind 0), in compiled form: the content of the slot's current
 * value, shown while the visible state is (animated in and out) under the modifier. The defaults mask
 * leaves none out in the only call.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun TimelineSlot(
    visibleState: MutableTransitionState<Boolean>,
    value: MutableState<Any?>,
    modifier: Modifier,
    content: (Any?, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val block: @Composable () -> Unit = {
        AnimatedVisibility(visibleState, modifier) {
            content(value.value, currentComposer, 0)
        }
    }
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
