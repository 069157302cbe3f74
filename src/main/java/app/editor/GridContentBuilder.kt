package app.editor

/** Fills the lazy grid with one cell per item plus the trailing add tile. */
class GridContentBuilder(
    val gridState: MediaGridState,
    val onItemClick: (Any?) -> Unit,
    val changedFlags: Int,
    val itemShape: u0.f_2,
    val borderShape: u0.f_2,
) : (q0.J_2) -> Unit {

    /**
     * The count is size + 1, so an empty list still yields one cell: the add tile at index 0.
     */
    override fun invoke(scope: q0.J_2) {
        val state = gridState
        q0.LazyGridItems.b(
            scope,
            state.items.size + 1,
            ly.img.android.pesdk.utils.M_2(state, 10),
            Y0.c_2.v(GridItemContent(state, onItemClick, changedFlags, itemShape, borderShape), true, 1389463246),
            12
        )
    }
}
