package app.collections

/**
 * Kotlin callers' short names for kotlin.collections; each member hands on to kotlin-stdlib. Java
 * callers call kotlin.collections.CollectionsKt directly.
 */
object CollectionUtils {
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
}
