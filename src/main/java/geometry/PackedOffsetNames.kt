@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package geometry

import androidx.compose.ui.geometry.Offset

// Binding (README, "The Compose binding"): Compose's Offset under geometry.PackedOffset
// (app.lambda.SwitchLambda): its packed value; on the companion the unspecified offset (packed),
// combine (the sum of two packed offsets) and x, y of a packed offset. Bounds is the Rect.

typealias PackedOffset = Offset

typealias Bounds = androidx.compose.ui.geometry.Rect

val Offset.Companion.UNSPECIFIED: Long get() = Unspecified.packedValue

fun Offset.Companion.combine(offset: Long, other: Long): Long = (Offset(offset) + Offset(other)).packedValue

fun Offset.Companion.x(packed: Long): Float = Offset(packed).x

fun Offset.Companion.y(packed: Long): Float = Offset(packed).y
