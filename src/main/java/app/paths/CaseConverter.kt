/*
 * Wraps a mode and a StringList so that calling it with an index returns that item case-converted.
 */
package app.paths

import handlers.ActionHandler

class CaseConverter(
    private val mode: Int,
    private val items: StringList
) : ActionHandler<Int, String> {

    // Mode 0 lower-cases the item, any other mode upper-cases it.
    fun transformAt(index: Int): String {
        return when (mode) {
            // Case mapping follows the default locale, so the output can vary between devices.
            0 -> items[index].lowercase(java.util.Locale.getDefault())
            else -> items[index].uppercase(java.util.Locale.getDefault())
        }
    }

    override fun invoke(index: Int): String {
        return transformAt(index)
    }
}
