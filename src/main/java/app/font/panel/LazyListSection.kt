package app.font.panel

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Mode 0 gives a null content type. Any other mode adds twelve placeholder rows and needs a
 * LazyListScope, or the cast throws.
 */
class LazyListSection(private val mode: Int) : (Any?) -> Any? {

    companion object {
        val NO_CONTENT_TYPE = LazyListSection(0)
        val PLACEHOLDER_ITEMS = LazyListSection(1)
    }

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            // A null content type puts every item in one shared type.
            0 -> null
            else -> {
                // Twelve empty rows shown while the fonts are not there yet.
                (value as LazyListScope).items(12) { FontItemsContent(it) }
                Unit
            }
        }
    }
}
