package n0

// Binding (part 30, README, "The Compose binding"): foundation's MutableInteractionSource under the
// obfuscated name n0.m_2.

typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
