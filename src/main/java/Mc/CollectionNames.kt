package Mc

// Binding: kotlin-stdlib's collection functions (CollectionsKt) under the names their callers use.

object t_2 {
    /** CollectionsKt.plus: the elements of [first], then those of [second]. */
    fun <T> U1(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    /** CollectionsKt.plus: the elements of [collection], then [element]. */
    fun <T> V1(element: T, collection: Collection<T>): List<T> = collection + element

    /** CollectionsKt.lastOrNull: the last element, null for an empty list. */
    fun <T> T1(list: List<T>): T? = list.lastOrNull()

    /** The list without its last element (empty for an empty list). */
    fun <T> J1(list: List<T>): List<T> = list.dropLast(1)

    /** CollectionsKt.sortedWith: the elements in [comparator]'s order (stable). */
    @JvmStatic
    fun <T> Z1(comparator: Comparator<in T>, elements: Iterable<T>): List<T> = elements.sortedWith(comparator)

    /** CollectionsKt.toMutableList: a new mutable list of the elements. */
    @JvmStatic
    fun <T> h2(elements: Collection<T>): MutableList<T> = elements.toMutableList()
}

object s_2 {
    /** CollectionsKt.addAll: adds every element of [elements] to [collection]. */
    @JvmStatic
    fun <T> B1(elements: Iterable<T>, collection: MutableCollection<in T>): Boolean = collection.addAll(elements)

    /** MutableList.add: posts [element] at the end of [list] (app.lazy.ActionFunction case 4). */
    @JvmStatic
    fun <T> F1(list: MutableList<T>, element: T): Boolean = list.add(element)
}

/** ArraysKt.contains: whether [array] holds [element]. */
object p_2 {
    @JvmStatic
    fun <T> A1(element: T, array: Array<out T>): Boolean = element in array
}

/** q_2.z1: CollectionsKt.collectionSizeOrDefault(10), a new list's capacity for the elements mapped. */
object q_2 {
    @JvmStatic
    fun z1(elements: Iterable<*>): Int = if (elements is Collection<*>) elements.size else 10
}

/** v_2.a: the empty list. */
object v_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}

object w_2 {
    /** MapsKt.emptyMap: the empty map (a layout's alignment lines). */
    @JvmField
    val a: Map<Any?, Any?> = emptyMap()
}
