package d1

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): Compose UI's placement names under the obfuscated package
// d1: Z_2 a Placeable.PlacementScope, a0_2 a Placeable (a its width, b its height). The scope's
// static placing helpers (Z_2.e(scope, placeable, x, y): placeRelative) have no Kotlin form on a
// typealias: Kotlin callers are mended to with(scope) { placeable.placeRelative(x, y) }.
typealias Z_2 = Placeable.PlacementScope

typealias a0_2 = Placeable

val a0_2.a: Int get() = width

val a0_2.b: Int get() = height

/** A MeasureScope (b0 rounds a Dp value to pixels). */
typealias K_2 = androidx.compose.ui.layout.MeasureScope

fun K_2.b0(dp: Float): Int = dp.dp.roundToPx()
