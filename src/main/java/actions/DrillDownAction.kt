package actions

import sourcerow.SourceItem

// Function0 as the button binding (com.bumptech.glide.d_2.q) takes it: kotlin.jvm.functions.Function0.

/** A source row's drill-down button (kind 13): hands the row's drill-down target to [onDrillDown]. */
class DrillDownAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onDrillDown: (Any?) -> Unit,
    private val item: SourceItem,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        onDrillDown(item.drillDown)
    }
}
