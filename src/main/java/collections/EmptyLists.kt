package collections

/** kotlin-stdlib's empty list, as the compiled config classes read it. */
object EmptyLists {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}
