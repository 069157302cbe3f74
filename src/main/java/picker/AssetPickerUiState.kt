package picker

/** What the asset picker shows: whether its list is at the top, and whether asset details are open. */
data class AssetPickerUiState(val isAtTop: Boolean = true, val isDetailsOpen: Boolean = false)
