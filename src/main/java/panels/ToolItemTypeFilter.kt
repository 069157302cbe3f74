/*
 * Keeps only C_2 items whose a field equals the number picked by the filter's kind: 16 for kind 0,
 * 13 for kind 1, and 8 for any other kind. Three shared filters cover the kinds, and INSTANCE is
 * the same object as ITEM_TYPE_8.
 */
package panels

import ly.img.android.pesdk.ui.panels.item.C_2
import ly.img.android.pesdk.ui.panels.item.a

class ToolItemTypeFilter(
    private val kind: Int,
) : Function1<C_2, Boolean> {

    companion object {
        private const val STREAM_16: Int = 0

        private const val STREAM_13: Int = 1

        private const val STREAM_8: Int = 2

        val ITEM_TYPE_16: ToolItemTypeFilter = ToolItemTypeFilter(STREAM_16)
        val ITEM_TYPE_13: ToolItemTypeFilter = ToolItemTypeFilter(STREAM_13)
        val ITEM_TYPE_8: ToolItemTypeFilter = ToolItemTypeFilter(STREAM_8)

        /** The filter of the ObviLix options (its list holds option 8, not 13 or 16). */
        val INSTANCE: ToolItemTypeFilter = ITEM_TYPE_8
    }

    override fun invoke(item: C_2): Boolean {
        // Any kind other than 0 or 1 reaches the else branch, so kind 2 and any unexpected kind
        // both match 8.
        val matchesTarget: Boolean = when (kind) {
            ToolItemTypeFilter.STREAM_16 -> item.a == 16
            ToolItemTypeFilter.STREAM_13 -> item.a == 13
            else -> item.a == 8
        }
        return matchesTarget
    }
}
