@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package y1

// Binding (README, "The Compose binding"): Compose UI's AndroidViewHolder (the view that hosts an
// Android view in a composition) under y1.g_2.
typealias g_2 = androidx.compose.ui.viewinterop.AndroidViewHolder
