package l4

/** What takes a U1.a_2 (a(item): app.lazy.ActionFunction case 15). */
fun interface a_2 {
    fun a(item: U1.a_2)
}
