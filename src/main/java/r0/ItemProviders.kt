package r0

import androidx.compose.runtime.Composer

/** Lazy layout item providers (foundation's are internal; app.ui5.ItemSlotProvider): their restart slots are ComposableSlot kinds 2 and 3. */
class a_2(itemContent: (Int, Composer, Int) -> Unit) : app.ui5.ItemSlotProvider(2, itemContent)

class d_2(itemContent: (Int, Composer, Int) -> Unit) : app.ui5.ItemSlotProvider(3, itemContent)
