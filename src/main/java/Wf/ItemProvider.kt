package Wf

import androidx.compose.runtime.Composer

/**
 * A lazy layout item provider (foundation's is internal; app.ui5.ItemSlotProvider) whose item is
 * composed through Y0.c_2.m(provider, index, composer, changed): its restart slot is ComposableSlot's
 * fallback kind.
 */
class e_2(itemContent: (Int, Composer, Int) -> Unit) : app.ui5.ItemSlotProvider(8, itemContent)
