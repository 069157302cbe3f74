package x1

// Binding (README, "The Compose binding"): Compose's Constraints, packed in a Long. b is the bit
// offset of the min height for each of the four focus values: 2 focus bits, then the min width in
// 16, 18, 15 or 13 bits (focus 0 to 3).

typealias a_2 = androidx.compose.ui.unit.Constraints

val androidx.compose.ui.unit.Constraints.Companion.b: IntArray
    get() = intArrayOf(2 + 16, 2 + 18, 2 + 15, 2 + 13)

/** The packed constraints' largest width (h) and height (g), as the layouts' placers read them. */
fun androidx.compose.ui.unit.Constraints.Companion.h(constraints: Long): Int = constraintsOf(constraints).maxWidth

fun androidx.compose.ui.unit.Constraints.Companion.g(constraints: Long): Int = constraintsOf(constraints).maxHeight

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
private fun constraintsOf(packed: Long) = androidx.compose.ui.unit.Constraints(packed)
