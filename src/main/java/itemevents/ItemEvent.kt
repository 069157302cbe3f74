package itemevents

/** An item's selection sent to the item's owner (EditorActionLambda kind 8): its key, its type's id, selected or not. */
class ItemEvent(@JvmField val key: String, @JvmField val typeId: String, @JvmField val selected: Boolean)
