package P0

/** What gives a value when asked (v()): app.lazy.ActionFunction's case 8 stores it in its ref. */
fun interface q_2 {
    fun v(): Any?
}
