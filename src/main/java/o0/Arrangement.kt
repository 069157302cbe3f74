package o0

// Binding (README, "The Compose binding"): foundation-layout's arrangements under the
// obfuscated package o0: i_2 a vertical one, g_2 a horizontal one.

typealias i_2 = androidx.compose.foundation.layout.Arrangement.Vertical

typealias g_2 = androidx.compose.foundation.layout.Arrangement.Horizontal

/** foundation-layout's Arrangement in compiled form, in its declaration order: a Start, b End, c Top, d Bottom. */
object k_2 {
    @JvmField
    val a: g_2 = androidx.compose.foundation.layout.Arrangement.Start

    @JvmField
    val b: g_2 = androidx.compose.foundation.layout.Arrangement.End

    @JvmField
    val c: i_2 = androidx.compose.foundation.layout.Arrangement.Top

    @JvmField
    val d: i_2 = androidx.compose.foundation.layout.Arrangement.Bottom

    /** e Center. */
    @JvmField
    val e: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.Arrangement.Center

    /** g SpaceBetween (after e Center and f SpaceEvenly). */
    @JvmField
    val g: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.Arrangement.SpaceBetween
}

/** b(total, density, direction, sizes, out): a horizontal arrangement's arrange. */
fun g_2.b(totalSize: Int, density: androidx.compose.ui.unit.Density, layoutDirection: androidx.compose.ui.unit.LayoutDirection, sizes: IntArray, outPositions: IntArray) =
    with(density) { arrange(totalSize, sizes, layoutDirection, outPositions) }
