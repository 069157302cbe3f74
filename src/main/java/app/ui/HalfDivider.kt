/*
 * Halves an integer argument using Kotlin integer division, which truncates toward zero, so 7
 * gives 3 and -7 gives -3; both modes behave the same.
 */
package app.ui

class HalfDivider(val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val bytes = (p1 as Number).toInt()
        return when (mode) {
            0 -> bytes / 2
            else -> bytes / 2
        }
    }

    companion object {
        val HALVER_FIRST: HalfDivider = HalfDivider(0)
        val HALVER_SECOND: HalfDivider = HalfDivider(1)
    }
}
