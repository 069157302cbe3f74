package p0

// Binding (README, "The Compose binding"): foundation's lazy list names under the obfuscated
// package p0: g_2 LazyItemScope, m_2 LazyListItemInfo (a visible item's index and size).

typealias g_2 = androidx.compose.foundation.lazy.LazyItemScope

typealias m_2 = androidx.compose.foundation.lazy.LazyListItemInfo
