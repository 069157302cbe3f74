package collections

/** kotlin-stdlib's setOf(vararg), as the compiled callers hand it an array. */
object SetUtils {
    @JvmStatic
    fun <T> setOf(elements: Array<T>): Set<T> = elements.toSet()
}
