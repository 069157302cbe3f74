package app.slots

import androidx.compose.runtime.Composer
import app.items.SlotItem

/**
 * The slots in which app.swipe.LayoutContentLambda's kind 7 draws an item, in compiled form (the
 * composer passed by hand): whether the item shows, its enter and exit transitions, its slot around
 * the content ([content], the content a (Composer, Int) lambda) and its own body ([body]).
 */
interface ItemSlots {
    fun visibility(item: SlotItem, composer: Composer, changed: Int): Any

    fun enter(item: SlotItem, composer: Composer, changed: Int): Any

    fun exit(item: SlotItem, composer: Composer, changed: Int): Any

    fun content(item: SlotItem, content: Any, composer: Composer, changed: Int)

    fun body(item: SlotItem, composer: Composer, changed: Int)
}
