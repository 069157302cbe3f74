package Wf

/** A library's content (shared): sections of items (k_2) or one item (i_2). */
sealed class l_2

class k_2(@JvmField val c: List<Section>) : l_2() {
    /** One section and its items. */
    class Section(@JvmField val b: List<Any?>)
}

class i_2(@JvmField val c: Any?) : l_2()
