package Zf

/**
 * A sheet's style, the value SwitchLambda 26 stores in the sheet style state: a selected sheet gets
 * the fixed style, an unselected one the first five values of its type's style with [f] false.
 * The six values are kept as given; what each means is said by no caller.
 */
data class a_2(
    val a: Boolean,
    val b: Any?,
    val c: Any?,
    val d: Boolean,
    val e: Boolean,
    val f: Boolean,
) {
    /**
     * The compiled default-argument form (five values and the mask of those left to their
     * defaults): the defaults are the values the call passes in their place (false, null), and
     * [f] is false.
     */
    constructor(a: Boolean, b: Any?, c: Any?, d: Boolean, e: Boolean, mask: Int) :
        this(if (mask and 1 != 0) false else a, if (mask and 2 != 0) null else b, c, d, e, false)
}
