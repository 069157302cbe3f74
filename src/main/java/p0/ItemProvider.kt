package p0

import androidx.compose.runtime.Composer

/** A lazy list's item provider (foundation's is internal; app.ui5.ItemSlotProvider): its restart slot is ComposableSlot kind 0. */
class w_2(itemContent: (Int, Composer, Int) -> Unit) : app.ui5.ItemSlotProvider(0, itemContent)
