package app.checks

/**
 * Checks on values of kinds that nothing in the app makes: the audio player's sources
 * (app.adapters.FunctionAdapter kind 22) and the zoom targets of pesdk FunctionAdapter.applyZoom's
 * other kinds are such kinds, so reaching one is a fault.
 */
object TypeChecks {
    @JvmStatic
    fun fail(value: Any?) {
        throw ClassCastException("No value of this kind is ever made: $value")
    }
}
