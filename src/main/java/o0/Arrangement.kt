package o0

// Binding (part 30, README, "The Compose binding"): foundation-layout's arrangements under the
// obfuscated package o0: i_2 a vertical one, g_2 a horizontal one.

typealias i_2 = androidx.compose.foundation.layout.Arrangement.Vertical

typealias g_2 = androidx.compose.foundation.layout.Arrangement.Horizontal

/** foundation-layout's Arrangement in compiled form, in its declaration order: a Start, c Top, d Bottom (part 30). */
object k_2 {
    @JvmField
    val a: g_2 = androidx.compose.foundation.layout.Arrangement.Start

    @JvmField
    val c: i_2 = androidx.compose.foundation.layout.Arrangement.Top

    @JvmField
    val d: i_2 = androidx.compose.foundation.layout.Arrangement.Bottom
}
