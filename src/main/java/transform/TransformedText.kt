package transform

import androidx.compose.ui.text.input.OffsetMapping

// Binding (README, "The Compose binding"): Compose text input's TransformedText and its offset mapping.

typealias TransformedText = androidx.compose.ui.text.input.TransformedText

val androidx.compose.ui.text.input.TransformedText.mapping: OffsetMapping
    get() = offsetMapping

fun OffsetMapping.toTransformed(offset: Int): Int = originalToTransformed(offset)
