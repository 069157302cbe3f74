@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.node

// Binding (README, "The Compose binding"): Compose UI's layout node and its owner (Kotlin-internal).

typealias LayoutNodeRef = androidx.compose.ui.node.LayoutNode

typealias NodeOwner = androidx.compose.ui.node.Owner
