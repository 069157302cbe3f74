package ly.img.android.pesdk.ui.panels.item

/**
 * A list of keyed items (BranchingFunction case 0 builds its key-to-index map from it): [b] the
 * items in order, each giving its key through [Item.b].
 */
class Z_2(@JvmField val b: List<Item>) {
    /** An item of the list, with its key. */
    interface Item {
        fun b(): Any?
    }
}
