/*
 * One lambda class serves two jobs, and the private mode set by the chosen constructor decides
 * which one invoke runs. The placeable constructor gives a placement block that puts each non-null
 * Placeable at the offset the state's BiasAlignment yields inside the width-by-height box. The
 * list constructor gives a lazy-list block that adds one item per list element. Each item is keyed
 * through IndexedLookup and drawn by NavigationItemContent, which receives the same width, height,
 * list and action handler.
 */
package ui.compose.transition

import alignment.BiasAlignment
import alignment.align
import composition.ComposableLambdas
import geometry.IntSizes
import layout.Placeable
import layout.PlacementScope
import lazylist.LazyListScope
import lazylist.items
import navigation.NavigationItemContent
import support.IndexedLookup
import unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class NavigationBarContent private constructor(
    private val mode: Int,
    private val width: Int,
    private val height: Int,
    private val items: Any,
    private val content: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    companion object {
        private const val STREAM_0: Int = 0

        private const val STREAM_1: Int = 1
    }

    /**
     * Sets mode 0, so invoke casts items back to an array of Placeable and content back to
     * NavigationBarState.
     */
    constructor(items: Array<Placeable?>, state: NavigationBarState, width: Int, height: Int) : this(STREAM_0, width, height, items, state)

    /**
     * Sets mode 1, so invoke expects a LazyListScope receiver and casts content back to the action
     * handler.
     */
    constructor(
        width: Int,
        height: Int,
        items: List<*>,
        actionHandler: Function1<*, *>,
    ) : this(STREAM_1, width, height, items, actionHandler)

    override fun invoke(receiver: Any?): Any? {
        when (mode) {
            STREAM_0 -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = items as Array<Placeable?>
                val state = content as NavigationBarState
                for (placeable in placeables) {
                    // Null slots are skipped, so the array may hold gaps.
                    if (placeable == null) continue
                    // Both sizes are packed into one Long before align. The layout direction is
                    // fixed to left-to-right, so start and end biases are never mirrored.
                    val alignmentValue =
                        (state.scope.contentAlignment as BiasAlignment).align(
                            IntSizes.pack(placeable.width, placeable.height),
                            IntSizes.pack(width, height),
                            LayoutDirection.Ltr,
                        )
                    // The offset is packed as x in the high and y in the low 32 bits.
                    PlacementScope.place(placeable, (alignmentValue shr 32).toInt(), (alignmentValue and 0xFFFFFFFFL).toInt(), 0.0f)
                }
                return Unit
            }

            else -> {
                // The item count is list.size, so an empty list adds no items.
                val list = items as List<*>
                (receiver as LazyListScope).items(
                    list.size,
                    null,
                    IndexedLookup(11, list),
                    ComposableLambdas.composableLambda(NavigationItemContent(width, height, list, content as Function1<*, *>), true, -1091073711),
                )
                return Unit
            }
        }
    }
}
