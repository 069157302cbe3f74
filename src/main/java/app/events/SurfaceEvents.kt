package app.events

/** What a tap on a surface does (app.util2.CoreUtils.Surface). */
fun interface SurfaceEvents {
    fun onClick()
}
