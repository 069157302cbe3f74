package o0

// Binding (part 30, README, "The Compose binding"): foundation-layout's arrangements under the
// obfuscated package o0: i_2 a vertical one, g_2 a horizontal one.

typealias i_2 = androidx.compose.foundation.layout.Arrangement.Vertical

typealias g_2 = androidx.compose.foundation.layout.Arrangement.Horizontal

/** The arrangements in compiled form: b Arrangement.Start; b(total, density, direction, sizes, out) a horizontal arrange. */
object k_2 {
    @JvmField
    val b: g_2 = androidx.compose.foundation.layout.Arrangement.Start
}

fun g_2.b(totalSize: Int, density: androidx.compose.ui.unit.Density, layoutDirection: androidx.compose.ui.unit.LayoutDirection, sizes: IntArray, outPositions: IntArray) =
    with(density) { arrange(totalSize, sizes, layoutDirection, outPositions) }
