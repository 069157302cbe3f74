package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.gestures.SlotContentLambda
import app.items.SlotItem
import app.slots.ItemSlots
import kotlin.jvm.internal.Lambda

/**
 * The animated content of app.swipe.LayoutContentLambda's kind 7 (kind 2, the only kind made): the
 * item's slot around its body (a SlotContentLambda of [transitions]), in the animation's scope.
 */
class AnimatedSlotLambda(
    private val slots: ItemSlots,
    private val item: SlotItem,
    private val transitions: ItemSlots,
    private val kind: Int,
) : Lambda<Unit>(3), (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (kind == 2) {
            slots.content(item, composableLambda(composer, 1648289931, true, SlotContentLambda(24, transitions, item)), composer, 48)
        }
    }
}
