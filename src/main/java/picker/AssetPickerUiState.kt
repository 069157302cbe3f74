package picker

/**
 * What the asset picker shows: whether its list is at the top, and whether asset details are open; the
 * library's state (model.LibraryState): the library [id] that it shows and its search text ([query]);
 * the category's loaded state that the picker shows ([library]: its sections and search mode).
 */
data class AssetPickerUiState(
    val isAtTop: Boolean = true,
    val isDetailsOpen: Boolean = false,
    val id: String? = null,
    val query: String? = null,
    val library: loaderstate.LoaderState? = null,
)
