package f1

// Binding (README, "The Compose binding"): k_2 is a compiled layout's node factory (f1.l_2.b,
// ComposeUiNode's constructor), typed as a plain factory: ComposeUiNode is internal to Kotlin callers.
typealias k_2 = Function0<*>
