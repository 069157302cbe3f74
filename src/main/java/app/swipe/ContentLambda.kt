package app.swipe

import app.ui.compose.Composer
import app.ui.compose.updateChangedFlags
import app.ui.modifier.Modifier2
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes the slotted layout with its captured arguments. */
class ContentLambda(
    val headlineContent: (Composer, Int) -> Unit,
    val modifier: Modifier2,
    val overlineContent: (Composer, Int) -> Unit,
    val supportingContent: (Composer, Int) -> Unit,
    val leadingContent: (Composer, Int) -> Unit,
    val trailingContent: (Composer, Int) -> Unit,
    val colors: LayoutConfig,
    val tonalElevation: Float,
    val shadowElevation: Float,
    val changedFlags: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changedFlags gets bit 0 set before it is passed on; defaults is passed as the defaults
     * mask. The incoming changed value is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TextFieldDefaults(
            headlineContent,
            modifier,
            overlineContent,
            supportingContent,
            leadingContent,
            trailingContent,
            colors,
            tonalElevation,
            shadowElevation,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaults,
        )
    }
}
