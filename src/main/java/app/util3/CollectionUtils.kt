package app.util3

/** Binding (README, "Runtime names"): kotlin.collections' firstOrNull under app.util3. */
object CollectionUtils {
    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
}
