package app.collections

/**
 * Kotlin callers' short names for kotlin.collections; each member hands on to kotlin-stdlib. Java
 * callers call kotlin.collections.CollectionsKt directly.
 */
object CollectionUtils {
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)

    /**
     * joinToString in its defaults-mask form: bit 1 set, no prefix; bit 2 set, no postfix; each item
     * passes through transform when one is given.
     */
    fun join(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<*, *>?, defaults: Int): String {
        @Suppress("UNCHECKED_CAST")
        val each = transform as ((Any?) -> Any?)?
        return items.joinToString(
            separator,
            if ((defaults and 2) != 0 || prefix == null) "" else prefix,
            if ((defaults and 4) != 0 || postfix == null) "" else postfix,
            transform = if (each == null) null else { item -> each(item).toString() },
        )
    }
}
