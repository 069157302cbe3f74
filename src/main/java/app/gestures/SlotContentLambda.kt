package app.gestures

import androidx.compose.runtime.Composer
import app.items.SlotItem
import app.slots.ItemSlots
import kotlin.jvm.internal.Lambda

/** A slot's content (kind 24, the only kind made): the item's body in the slots (app.swipe.LayoutContentLambda's kind 7). */
class SlotContentLambda(
    private val kind: Int,
    private val slots: ItemSlots,
    private val item: SlotItem,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 24) {
            slots.body(item, composer, changed)
        }
    }
}
