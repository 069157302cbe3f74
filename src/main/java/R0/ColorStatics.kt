@file:JvmName("s_2")

package R0

import settings.StrokeColor

// Binding (README, "The Compose binding"): Compose's Color in the compiled form its Java callers use,
// the class R0.s_2 (Kotlin callers reach s_2 as the typealias of Color): c whether two packed colours
// are equal, i the colour's text, h the class's stability flag (0, stable).

fun c(first: Long, second: Long): Boolean = StrokeColor.isSame(first, second)

fun i(color: Long): String = StrokeColor.format(color)

@JvmField
val h: Int = 0
