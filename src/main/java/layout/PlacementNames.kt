package layout

import androidx.compose.ui.unit.IntOffset
import unit.packed

// Binding (README, "The Compose binding"): Compose UI's Placeable and its placement.

typealias Placeable = androidx.compose.ui.layout.Placeable

/**
 * Placeable.PlacementScope.place as the compiled callers call it, without the scope: placing at
 * (x, y) is placeAt at that position plus the placeable's apparent-to-real offset, which is what
 * the scope's place does (it reads nothing of the scope).
 */
object PlacementScope {
    private val placeAt = Placeable::class.java.getMethod(
        "access\$placeAt-f8xVGno", Placeable::class.java, Long::class.javaPrimitiveType, Float::class.javaPrimitiveType, Function1::class.java,
    )

    private val apparentToRealOffset = Placeable::class.java.getMethod("access\$getApparentToRealOffset-nOcc-ac", Placeable::class.java)

    @JvmStatic
    fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float) {
        val offset = apparentToRealOffset.invoke(null, placeable) as Long
        val position = IntOffset(x + (offset shr 32).toInt(), y + offset.toInt())
        placeAt.invoke(null, placeable, position.packed, zIndex, null)
    }
}
