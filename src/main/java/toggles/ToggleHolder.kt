package toggles

/** Holds the listener of a toggle (a ToggleListener, or null while none is set). */
class ToggleHolder(@JvmField var listener: Any? = null)
