package Kf

import androidx.compose.runtime.Composer

/** A lazy layout item provider (foundation's is internal; app.ui5.ItemSlotProvider): its restart slot is ComposableSlot kind 4. */
class r_2(itemContent: (Int, Composer, Int) -> Unit) : app.ui5.ItemSlotProvider(4, itemContent)
