package f1

// Binding (README, "The Compose binding"): Compose UI's node names under the obfuscated
// package f1. H_2 is the LayoutNode, Kotlin-internal in the served Compose: Kotlin passes it as Any
// and the Java binding (compat.ComposeInternals) reaches it. r0_2 is a SemanticsModifierNode.

typealias H_2 = Any

typealias r0_2 = androidx.compose.ui.node.SemanticsModifierNode
