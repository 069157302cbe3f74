package f1

// Binding (README, "The Compose binding"): k_2 is a compiled layout's node factory (f1.l_2.b,
// ComposeUiNode's constructor), typed as a plain factory: ComposeUiNode is internal to Kotlin callers.
typealias k_2 = Function0<*>

/** j_2: a node setter as a compiled layout keeps it in a local (f1.l_2's e, d, f, g; B0.E_2.M applies it). */
typealias j_2 = Function2<*, *, *>
