package app.panel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A row's entry as app.swipe.ComposeLambda's kinds 3 and 5 hand it on (its label, which the row's semantics give). */
class Entry(val label: String)

/** The text style of an entry's row (app.common.CommonKt.entryRow). */
class EntryStyle(val textStyle: TextStyle)

/** The content colour of an entry's row (app.common.CommonKt.entryRow). */
class EntryColors(val content: Color)
