package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

// Binding (README, "The Compose binding"): a lazy list's scope under app.ui5.PanelReducer; addItems
// is its items(count, key, contentType, itemContent), the content a composable lambda of
// (LazyItemScope, index).

typealias PanelReducer = LazyListScope

fun LazyListScope.addItems(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, unchecked<((Int) -> Any)?>(key), contentType, unchecked<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

// A composable lambda implements every arity: Kotlin's checked cast to a function type would take
// its first (two) and refuse it.
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T
