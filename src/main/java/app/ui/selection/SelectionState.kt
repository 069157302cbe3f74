package app.ui.selection

import androidx.compose.runtime.State

/** A selectable list's state: the value that is selected. */
class SelectionState(val selected: State<Any?>)
