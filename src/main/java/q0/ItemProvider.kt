package q0

import androidx.compose.runtime.Composer

/** A lazy grid's item provider (foundation's is internal; app.ui5.ItemSlotProvider): its restart slot is ComposableSlot kind 1. */
class r_2(itemContent: (Int, Composer, Int) -> Unit) : app.ui5.ItemSlotProvider(1, itemContent)
