@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w0

import androidx.compose.ui.geometry.Offset

// Binding (README, "The Compose binding"): the unspecified position of a selection handle
// (Offset.Unspecified, packed) under w0.s_2.a, which app.lambda.StateValueGetter reads before it
// reads a position from its state.
object s_2 {
    @JvmField
    val a: Long = Offset.Unspecified.packedValue
}
