package lists

/** Kotlin's empty list under the files' name. */
object EmptyList {
    val INSTANCE: List<Nothing>
        get() = emptyList()
}
