package support

// Binding (README, "Runtime names"): kotlin-stdlib's listOf (one element, or the array's elements),
// under the category factory's names.

object Lists {
    @JvmStatic
    fun <T> listOfSingle(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> listOfAll(elements: Array<out T>): List<T> = listOf(*elements)
}
