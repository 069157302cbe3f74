package actions

import sourcerow.SourceItem

/** A source row's drill-down button (kind 13): hands the row's drill-down target to [onDrillDown]. */
class DrillDownAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onDrillDown: (Any?) -> Unit,
    private val item: SourceItem,
) : () -> Unit {
    override fun invoke() {
        onDrillDown(item.drillDown)
    }
}
