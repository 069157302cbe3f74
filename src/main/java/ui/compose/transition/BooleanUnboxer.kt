/*
 * Casts any value to Boolean and throws when the value is null or not a Boolean.
 */
package ui.compose.transition

object BooleanUnboxer : Function1<Any?, Boolean> {
    override fun invoke(
        value: Any?,
    ): Boolean {
        return value as Boolean
    }
}
