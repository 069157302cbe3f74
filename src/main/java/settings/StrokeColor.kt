package settings

import androidx.compose.ui.graphics.Color

/**
 * A Compose colour boxed as its packed value, with Color's formatting and equality, for Java
 * callers that cannot reach the value class's own members.
 */
class StrokeColor(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is StrokeColor && isSame(value, other.value)

    override fun hashCode(): Int = Color(value.toULong()).hashCode()

    override fun toString(): String = format(value)

    /** value, as the canvas menu's divider reads it (its colour). */
    @JvmField
    val a: Long = value

    companion object {
        @JvmStatic
        fun format(value: Long): String = Color(value.toULong()).toString()

        @JvmStatic
        fun isSame(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

        /** Second names of format and isSame, as OnChangeStrokeColor calls them. */
        @JvmStatic
        fun toDisplayString(value: Long): String = format(value)

        @JvmStatic
        fun isSameColor(a: Long, b: Long): Boolean = isSame(a, b)

        /** isSame, as the fill sliders (app.compose.SliderHandler) call it. */
        @JvmStatic
        fun sameValue(a: Long, b: Long): Boolean = isSame(a, b)

        /** Color's stability flag (0, stable), read by compiled hash codes. */
        @JvmField
        val hashSeed: Int = 0

        /** hashSeed, as SolidFill's hashCode reads it. */
        @JvmField
        val DEFAULT: Int = hashSeed

        /** The slider thumb's "no colour" mark: no code gives its colours, so white over black. */
        @JvmField
        val ACCENT: Long = Color.White.value.toLong()

        @JvmField
        val SHADE: Long = Color.Black.value.toLong()

        /** The packed colour with its alpha set to [alpha]. */
        @JvmStatic
        fun withAlpha(value: Long, alpha: Float): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
    }
}
