package app.text

/** Binding: Kotlin stdlib's CharSequence.substring(range) and String.equals(other, ignoreCase). */
object StringUtils {
    @JvmStatic
    fun substring(text: CharSequence, range: IntRange): String = text.substring(range)

    @JvmStatic
    fun matches(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)
}
