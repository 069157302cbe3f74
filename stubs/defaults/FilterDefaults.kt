package defaults

/**
 * Stand-in for the editor's optional filter asset pack (not shipped with this project): its default
 * filter categories and its filters as list items. Without the pack there are none; the filter
 * configuration then lists only what it configures itself.
 */
object FilterDefaults {
    @JvmStatic
    fun defaultCategories(): List<Any> = emptyList()

    @JvmStatic
    fun defaultFilters(): List<Any> = emptyList()
}
