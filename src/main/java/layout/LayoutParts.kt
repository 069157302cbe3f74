package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): foundation-layout's paddings, spacing and box children.

/** PaddingValues(start, top, end, bottom) in dp. */
fun Paddings(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

typealias Paddings = PaddingValues

/** Arrangement.spacedBy(space dp). */
fun SpacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** A box child's data: aligned in the box, or as large as the box (matchParentSize). */
fun BoxChildData(alignment: Alignment, matchParentSize: Boolean): Modifier =
    if (matchParentSize) BoxScopes.matchParentSize(Modifier) else BoxScopes.align(Modifier, alignment)

/** Column's scope (ColumnScopeInstance, internal to Kotlin callers). */
object ColumnScopeInstance {
    @JvmField
    val INSTANCE: androidx.compose.foundation.layout.ColumnScope = BoxScopes.columnScope()

    /**
     * A column child's width wrapped to its content, from the column's start, beyond the column's
     * width if need be (app.actions2's timeline track list, wider than the screen).
     */
    @JvmStatic
    fun wrapContent(modifier: Modifier): Modifier = modifier.wrapContentWidth(Alignment.Start, unbounded = true)
}

/** The restart block of AppHelpers.BoxLayout. */
class BoxRestarter(
    private val modifier: Modifier?,
    private val alignment: Alignment?,
    private val propagate: Boolean,
    private val content: Function3<Any?, Any?, Any?, Any?>,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = app.compose.util.AppHelpers.BoxLayout(
        modifier, alignment, propagate, content, composer,
        app.ui.compose.ComposeRuntime.updateChangedFlags(changed or 1), defaults
    )
}
