package app.items

/** An item that app.slots.ItemSlots draw in a slot (app.swipe.LayoutContentLambda's kind 7): its key. */
class SlotItem(val key: Any?)
