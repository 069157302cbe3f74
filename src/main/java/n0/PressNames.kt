@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n0

import androidx.compose.ui.geometry.Offset

/** A press at a position packed in a Long (IndicatorBorderCoroutine: Q0.c_2.b, the zero offset). */
fun o_2(position: Long): o_2 = o_2(Offset(position))
