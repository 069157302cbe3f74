package app.actions2

/** A choice list's selection (TimelineLambda kind 0): the selected row's value, or null for none. */
class SelectionState(@JvmField val selected: Int?)
