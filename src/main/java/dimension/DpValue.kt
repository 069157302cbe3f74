package dimension

import androidx.compose.ui.unit.Dp

/**
 * Compose's Dp formatting and equality, for Java callers that cannot reach the value class's own
 * members.
 */
object DpValue {
    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()

    @JvmStatic
    fun isEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
}
