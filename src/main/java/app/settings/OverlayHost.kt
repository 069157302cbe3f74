package app.settings

/** Holds the callback that its codes are dispatched to. */
class OverlayHost(@JvmField val callback: OverlayCallback)
