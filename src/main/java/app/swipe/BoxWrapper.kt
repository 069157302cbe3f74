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
    val id: Shape2,
    val uri: Long,
    val textSize: Long,
    val features: Float,
    val color: Float,
    val width: Float,
    val height: Padding2,
    val changed: ComposeFn4,
    val default: Int,
    val defaultMask: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * default is the changed-flag word and gets bit 0 set before it is passed. defaultMask is the
     * defaults mask. The incoming flags value is ignored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ButtonBox(
            modifier,
            id,
            uri,
            textSize,
            features,
            color,
            width,
            height,
            changed,
            composer,
            updateChangedFlags(default or 1),
            defaultMask,
        )
    }
}
