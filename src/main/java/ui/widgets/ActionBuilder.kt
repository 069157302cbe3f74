/*
 * Runs the block at construction to fill an insertion-ordered map of callbacks; adding a code
 * again replaces its callback.
 */
package ui.widgets

import app.reflect.f_2

class ActionBuilder(block: (ActionBuilder) -> Unit) {
    val entries: LinkedHashMap<f_2, (Any?) -> Any?> = LinkedHashMap()

    init {
        block.invoke(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> add(code: f_2, callback: (T) -> Any?) {
        entries[code] = callback as (Any?) -> Any?
    }
}
