package app.ui.progress

import androidx.compose.runtime.State

/** A button's progress state: busy while its work runs (its clicks are ignored then). */
class ProgressState(val busy: State<Boolean>)
