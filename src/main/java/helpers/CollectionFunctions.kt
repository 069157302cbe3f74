package helpers

// Binding (README, "Runtime names"): kotlin-stdlib's CollectionsKt.firstOrNull under the asset library's
// name.

object CollectionFunctions {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
