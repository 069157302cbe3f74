package app.text

/** Binding: Kotlin stdlib's CharSequence.substring(range). */
object StringUtils {
    @JvmStatic
    fun substring(text: CharSequence, range: IntRange): String = text.substring(range)
}
