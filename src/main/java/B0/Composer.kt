package B0

// Binding (README, "The Compose binding"): Compose runtime names under the obfuscated
// package B0. m_2 and D_2 are the Composer (its members: app.ui.compose's extensions), e_2 the
// node applier that a layout's composer must hold, l_2.a the value of an unset remembered slot.

typealias m_2 = androidx.compose.runtime.Composer

typealias D_2 = androidx.compose.runtime.Composer

typealias e_2 = androidx.compose.runtime.Applier<*>

typealias l_2 = app.ui.compose.EmptySlot

// The composer's defaults group (README, "Composer members"): R() startDefaults, r() endDefaults.
fun androidx.compose.runtime.Composer.R() = startDefaults()

fun androidx.compose.runtime.Composer.r() = endDefaults()
