package p0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * A lazy list's interval content (foundation's LazyListInterval is internal), as a lazy item
 * (app.ui5.EditorContent kind 0, o0.w_2 kind 2) reads it: a the key of a local index (null: the
 * list keys the item by its index), c the item's content in compiled form (scope, local index,
 * composer, changed).
 */
class l_2(
    val a: ((Int) -> Any)?,
    val c: Function4<LazyItemScope, Int, Composer, Int, Unit>,
)
