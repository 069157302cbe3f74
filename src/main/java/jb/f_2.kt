package jb

/** Reads the value (a number) held under a key: ActionFunction 17's source store. */
fun interface f_2 {
    fun m0(key: ab.c_2): Any?
}
