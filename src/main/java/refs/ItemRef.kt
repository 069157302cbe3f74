package refs

/** A reference to an item by its id. */
data class ItemRef(val id: String)
