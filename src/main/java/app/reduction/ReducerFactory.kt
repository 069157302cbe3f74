/*
 * Builds the entry function: inputs 1 to 5 choose a ShortReducer kind (1, 6, 12, 18 or 24), and
 * any other input gives a ShortSelector.
 */
package app.reduction

class ReducerFactory(ss: ShortArray, i: Int) {
    val function: (Int) -> Any = when (i) {
        1 -> ShortReducer(ss, 1)
        2 -> ShortReducer(ss, 6)
        3 -> ShortReducer(ss, 12)
        4 -> ShortReducer(ss, 18)
        5 -> ShortReducer(ss, 24)
        else -> ShortSelector(ss, i, 1)
    }
}
