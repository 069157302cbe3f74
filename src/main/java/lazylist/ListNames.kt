package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

// Binding (README, "The Compose binding"): the lazy list's scope with its items(count, key, contentType, itemContent) taking a composable lambda.

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, composableContent(itemContent))

// A plain (erased) cast: Kotlin's checked cast to a function type counts a composable lambda's
// arity as 2, its first function interface.
@Suppress("UNCHECKED_CAST")
private fun <T> composableContent(lambda: ComposableLambda): T = lambda as T
