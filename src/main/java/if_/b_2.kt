package if_

/**
 * A sheet item of SwitchLambda 26: its [type] gives the style the sheet shows when it is not
 * selected.
 */
open class b_2(val type: Type) {
    /** A sheet's type: [a] is its style. */
    fun interface Type {
        fun a(): Zf.a_2
    }
}
