/*
 * Entry function for ReducerFactory inputs outside 1 to 5. Kind 1 routes selectors 1 to 4 to
 * ShortReducer kinds 25 to 28 and other selectors to a kind-0 selector.
 */
package app.reduction

class ShortSelector(private val values: ShortArray, private val size: Int, private val kind: Int) : Function1<Int, Any> {
    override fun invoke(selector: Int): Any {
        return when (kind) {
            0 -> { 
                when (selector) {
                    0 -> values[0]
                    1 -> values[1]
                    2 -> values[2]
                    3 -> values[3]
                    4 -> values[4]
                    5 -> values[5]
                    // Element 6 is read only when size, the ReducerFactory input, is at least 7.
                    // Elements 0 to 5 are unguarded and throw on shorter arrays.
                    6 -> if (size >= 7) values[6] else 0.toShort()
                    else -> 0.toShort()
                }
            }
            else -> {
                when (selector) {
                    1 -> ShortReducer(values, 25)
                    2 -> ShortReducer(values, 26)
                    3 -> ShortReducer(values, 27)
                    4 -> ShortReducer(values, 28)
                    else -> ShortSelector(values, size, 0)
                }
            }
        }
    }
}
