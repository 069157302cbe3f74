package app.lambda

/**
 * Binding: Kotlin's shared empty set under the name that DefaultFactory's second kind reads
 * (`EmptySet.INSTANCE`); the runtime's own object is internal, so Kotlin code can't name it.
 */
object EmptySet {
    @JvmField
    val INSTANCE: Set<Nothing> = emptySet()
}
