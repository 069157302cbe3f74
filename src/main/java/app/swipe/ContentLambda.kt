package app.swipe

import app.ui.compose.Composer
import app.ui.compose.updateChangedFlags
import app.ui.modifier.Modifier2
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes the slotted layout with its captured arguments. */
class ContentLambda(
    val minWidth: (Composer, Int) -> Unit,
    val maxWidth: Modifier2,
    val modifier: (Composer, Int) -> Unit,
    val onClick: (Composer, Int) -> Unit,
    val onLongClick: (Composer, Int) -> Unit,
    val strokeWidth: (Composer, Int) -> Unit,
    val strokeCap: LayoutConfig,
    val foregroundColor: Float,
    val content: Float,
    val contentDescription: Int,
    val selected: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * contentDescription is the changed-flag word and gets bit 0 set before it is passed on.
     * selected is passed as the defaults mask. The incoming changed value is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TextFieldDefaults(
            minWidth,
            maxWidth,
            modifier,
            onClick,
            onLongClick,
            strokeWidth,
            strokeCap,
            foregroundColor,
            content,
            composer,
            updateChangedFlags(contentDescription or 1),
            selected,
        )
    }
}
