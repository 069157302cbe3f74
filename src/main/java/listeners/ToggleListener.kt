package listeners

/** Told when a toggle changes: enabled is its new state. */
interface ToggleListener {
    fun onToggle(enabled: Boolean)
}
