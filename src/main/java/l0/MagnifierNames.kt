package l0

// Binding (README, "The Compose binding"): the magnifier styles that a text field asks about
// (K0_2: a whether the style takes the text default; d the text default, c the plain default).
// The served foundation has no style class any more: its text field magnifier takes the text
// default.
class K0_2(@JvmField val a: Boolean) {
    companion object {
        @JvmField
        val c = K0_2(false)

        @JvmField
        val d = K0_2(true)
    }
}
