package app.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

// The lazy layout's content as app.lazy.ContentLambda's kinds 0 and above 3 remember it: the item
// content factory over the saveable state holder and the current item provider, and the reuse policy
// of the layout's subcompose state.

/** The lazy layout's prefetch state (lazy.PrefetchState) under the name that ContentLambda reads. */
typealias PrefetchState = lazy.PrefetchState

/**
 * Builds each item's content: the item provider's Item for the index, inside the holder's saveable
 * state provider under the item's key, so an item's saved state comes back with its key.
 */
class ItemContentFactory(
    private val stateHolder: SaveableStateHolder,
    private val itemProvider: () -> Any?,
) : lazy.ItemContentFactory {
    private val provider: LazyLayoutItemProvider get() = itemProvider() as LazyLayoutItemProvider

    /** The key of the item at index. */
    fun getKey(index: Int): Any = provider.getKey(index)

    /** The content type of the item under key; null when no item has that key now. */
    fun getContentType(key: Any?): Any? {
        val current = provider
        val index = current.getIndex(key ?: return null)
        return if (index == -1) null else current.getContentType(index)
    }

    override fun getContent(index: Int, key: Any): Any = itemContent(index, key)

    private fun itemContent(index: Int, key: Any): @Composable () -> Unit = {
        stateHolder.SaveableStateProvider(key) {
            val current = provider
            // The item may have moved since the content was made: its index is looked up again by key.
            val found = current.getIndex(key)
            current.Item(if (found == -1) index else found, key)
        }
    }
}

/**
 * Keeps up to seven disposed item slots of each content type for reuse; a slot is reused only for
 * an item of the same content type.
 */
class ReusePolicy(private val factory: ItemContentFactory) : SubcomposeSlotReusePolicy {
    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        val kept = HashMap<Any?, Int>()
        slotIds.removeAll { slotId ->
            val type = factory.getContentType(slotId)
            val count = kept[type] ?: 0
            if (count == MAX_SLOTS_PER_TYPE) {
                true
            } else {
                kept[type] = count + 1
                false
            }
        }
    }

    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean =
        factory.getContentType(slotId) == factory.getContentType(reusableSlotId)

    private companion object {
        const val MAX_SLOTS_PER_TYPE = 7
    }
}
