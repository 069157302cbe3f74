package app.settings

/** Handed a code and its payload. */
interface OverlayCallback {
    fun dispatch(code: Int, payload: Any?)
}
