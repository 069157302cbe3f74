package app.swipe

import app.functions.ComposeFn4
import app.graphics.Shape2
import app.layout.Padding2
import app.ui.compose.Composer
import app.ui.compose.updateChangedFlags
import app.ui.modifier.Modifier2
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes the box composable with its captured arguments. */
class BoxWrapper(
    val modifier: Modifier2,
    val shape: Shape2,
    val color: Long,
    val contentColor: Long,
    val tonalElevation: Float,
    val shadowElevation: Float,
    val minHeight: Float,
    val padding: Padding2,
    val content: ComposeFn4,
    val changedFlags: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changedFlags gets bit 0 set before it is passed; defaults is the defaults mask. The incoming
     * flags value is ignored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ButtonBox(
            modifier,
            shape,
            color,
            contentColor,
            tonalElevation,
            shadowElevation,
            minHeight,
            padding,
            content,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaults,
        )
    }
}
