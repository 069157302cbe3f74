package sourcerow

import app.sources.AssetFilter

/**
 * A row of the asset library's source list (SourceItemRow): its title, the upload source its
 * button adds to (none: no button) and the target its drill-down button opens (none: no button).
 */
data class SourceItem(
    val titleRes: Int,
    val source: AssetFilter?,
    val drillDown: Any?,
)
