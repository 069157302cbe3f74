package Lf

import androidx.compose.runtime.Composer

/** Lazy layout item providers (foundation's are internal; app.ui5.ItemSlotProvider): their restart slots are ComposableSlot kinds 5 and 6. */
class a_2(itemContent: (Int, Composer, Int) -> Unit) : app.ui5.ItemSlotProvider(5, itemContent)

class c_2(itemContent: (Int, Composer, Int) -> Unit) : app.ui5.ItemSlotProvider(6, itemContent)
