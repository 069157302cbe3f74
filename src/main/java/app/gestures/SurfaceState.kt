package app.gestures

/** Whether a surface is selected (app.util2.CoreUtils.Surface). */
class SurfaceState(val selected: Boolean)
