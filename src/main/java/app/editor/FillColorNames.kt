package app.editor

/** A gradient stop's colour change (the fill slider's kinds 0 and 1: its index, then the colour). */
typealias EditorState = ChangeGradientFillColors
