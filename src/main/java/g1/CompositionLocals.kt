package g1

// Binding (README, "The Compose binding"): Compose UI's composition locals under g1.j0_2 (e density,
// k layout direction, p view configuration) are the ones that app.adapters.j0_2 holds.

typealias j0_2 = app.adapters.j0_2

/** r_2.K0: the inspector info of a modifier that shows none. */
object r_2 {
    @JvmField
    val K0: androidx.compose.ui.platform.InspectorInfo.() -> Unit = androidx.compose.ui.platform.NoInspectorInfo
}
