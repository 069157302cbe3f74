package selection

/** What a selection gave (EditorActionLambda kind 8): the chosen item. */
class SelectionResult(@JvmField val item: SelectedItem)

/** A chosen item, known by its key. */
class SelectedItem(@JvmField val key: String)
