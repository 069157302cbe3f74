package collections

/** kotlin-stdlib's Array.contains, as the compiled config classes call it (element first). */
object ArrayUtils {
    @JvmStatic
    fun <T> contains(element: T, array: Array<out T>): Boolean = array.contains(element)
}
