package theme

/**
 * A slider's theme-attribute table: the value of each attribute index, [d] giving the default that
 * holds until [setAttribute] sets one.
 */
class GizmoLayoutParams {
    private val defaults = HashMap<Int, Any?>()
    private val values = HashMap<Int, Any?>()

    /** Gives attribute [index] the default [value]. */
    fun d(index: Int, value: Any?) {
        defaults[index] = value
    }

    fun setAttribute(index: Int, value: Any?) {
        values[index] = value
    }
}
