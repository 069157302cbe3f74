package items

/** The kind of an item that a selection names by its [id] (EditorActionLambda kind 8). */
class ItemType(@JvmField val id: String)
