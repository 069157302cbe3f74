package lazy.placement

/**
 * A measured lazy-list item as the sheet's list placement (ui.sheet.SheetActionLambda kind 4)
 * places it: foundation's LazyListMeasuredItem is internal, and its copy (MeasuredItem.kt) stays
 * out of the build.
 */
interface MeasuredItem {
    fun place(scope: androidx.compose.ui.layout.Placeable.PlacementScope)
}
