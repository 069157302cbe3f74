package app.ui.compose3

/** Binding: the state in motion of Jf.V_2 under a second name (StateValueGetter's kind 2). */
typealias Q0_2 = Jf.V_2
