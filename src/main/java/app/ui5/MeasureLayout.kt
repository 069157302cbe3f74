/*
 * Keeps per-item position records for a lazy layout, each offset a packed Long. createMeasurements
 * makes a new p0.e_2 from the input's items; updatePlaceables later fits an existing one to the
 * input, refreshing sizes and offsets and starting spring animations through scope for items that
 * moved.
 */
package app.ui5

import B0.setValue
import x1.a
import x1.b
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MeasureLayout(
    val scope: CoroutineScope,
    val isVertical: Boolean,
) {
    var lastIndex: Int = 0
    val cache: LinkedHashMap<Any, Any> = LinkedHashMap()
    var itemMap: Map<Any, Any> = emptyMap()
    val keys: LinkedHashSet<Any> = LinkedHashSet()
    val placeables: ArrayList<Any> = ArrayList()
    val sizes: ArrayList<Any> = ArrayList()
    val offsets: ArrayList<Any> = ArrayList()
    val pinned: ArrayList<Any> = ArrayList()

    /**
     * Builds a fresh record per item; each target is the start offset plus that item's distance
     * from item 0, so spacing between items is kept.
     */
    fun createMeasurements(input: app.ui5.K_2, index: Int): p0.e_2 {
        val result = p0.e_2()
        var i = 0
        val origin = input.b(0)
        // Offsets are packed as x in the high 32 bits and y in the low 32 bits
        val start = if (isVertical) {
            x1.g_2.a(0, index, 1, origin)
        } else {
            x1.g_2.a(index, 0, 2, origin)
        }
        val list = input.h
        val size = list.size
        while (i < size) {
            val offset = input.b(i)
            val delta = kotlin.jvm.internal.k_2.b(
                (offset shr 32).toInt() - (origin shr 32).toInt(),
                (offset and 0xffffffffL).toInt() - (origin and 0xffffffffL).toInt(),
            )
            val infos = result.b
            // For example, start (0, 40) and an item 100 below item 0 give target (0, 140).
            val target = kotlin.jvm.internal.k_2.b(
                (start shr 32).toInt() + (delta shr 32).toInt(),
                (start and 0xffffffffL).toInt() + (delta and 0xffffffffL).toInt(),
            )
            val placeable = (list[i] as app.ui5.J_2).b
            // input.g selects placeable.b as the main-axis size, else placeable.a.
            val mainAxisSize = if (input.g) placeable.b else placeable.a
            infos.add(app.ui5.Y_2(mainAxisSize, target))
            i++
        }
        return result
    }

    fun toMainAxis(offset: Long): Int {
        // Vertical reads the low 32 bits as y, horizontal the high 32 as x; for x 3 and y 7 these
        // give 7 and 3.
        return if (isVertical) (offset and ((1L shl 32) - 1L)).toInt() else (offset shr 32).toInt()
    }

    fun updatePlaceables(input: app.ui5.K_2, info: p0.e_2) {
        // Drops records from the end until there are no more than the input's items, then appends
        // ones for new items relative to group offset info.a.
        while (info.b.size > input.h.size) {
            info.b.removeLast()
        }
        while (info.b.size < input.h.size) {
            val index = info.b.size
            val offset = input.b(index)
            val groupOffset = info.a
            val relative = kotlin.jvm.internal.k_2.b(
                (offset shr 32).toInt() - (groupOffset shr 32).toInt(),
                (offset and 0xffffffffL).toInt() - (groupOffset and 0xffffffffL).toInt(),
            )
            val placeable = (input.h[index] as app.ui5.J_2).b
            val mainAxisSize = if (input.g) placeable.b else placeable.a
            info.b.add(app.ui5.Y_2(mainAxisSize, relative))
        }
        val infos = info.b
        val count = infos.size
        for (i in 0 until count) {
            val item = infos[i] as app.ui5.Y_2
            val itemOffset = item.c
            val groupOffset = info.a
            val current = kotlin.jvm.internal.k_2.b(
                (itemOffset shr 32).toInt() + (groupOffset shr 32).toInt(),
                (itemOffset and 0xffffffffL).toInt() + (groupOffset and 0xffffffffL).toInt(),
            )
            val target = input.b(i)
            val placeable = (input.h[i] as app.ui5.J_2).b
            item.a = if (input.g) placeable.b else placeable.a
            val spec = input.a(i)
            // When x1.g_2.b rejects current against target, the item's offset is rebased on the
            // latest info.a; with a spec from input.a(i) its d flag is set and a SpringRunner is
            // launched on scope, otherwise the offset just changes.
            if (!x1.g_2.b(current, target)) {
                val latestGroupOffset = info.a
                item.c = kotlin.jvm.internal.k_2.b(
                    (target shr 32).toInt() - (latestGroupOffset shr 32).toInt(),
                    (target and 0xffffffffL).toInt() - (latestGroupOffset and 0xffffffffL).toInt(),
                )
                if (spec != null) {
                    item.d.setValue(true)
                    scope.launch { SpringRunner(item, spec).run(this) }
                }
            }
        }
    }
}
