package app.support

/** Takes a value that a restart holds and hands it on to nothing (PanelContent's top bar scroll behaviour, always null). */
fun consume(@Suppress("UNUSED_PARAMETER") value: Any?) = Unit
