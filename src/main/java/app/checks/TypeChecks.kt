package app.checks

/**
 * Checks on values of kinds that nothing in the app makes: the audio player's sources (FunctionAdapter
 * kind 22) are such a kind, so reaching one is a fault.
 */
object TypeChecks {
    @JvmStatic
    fun fail(value: Any?) {
        throw ClassCastException("No value of this kind is ever made: $value")
    }
}
