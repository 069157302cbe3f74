package collectionutils

/** Binding (README, "Runtime names"): kotlin.collections' last under collectionutils. */
object CollectionUtils {
    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()
}
