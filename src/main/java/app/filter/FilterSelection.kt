package app.filter

/** The filters chosen in a chip row (app.chips.FilterChipRow marks each chosen one selected). */
fun interface FilterSelection {
    fun isSelected(filter: Any?): Boolean
}

/** How a searchable list (app.lists.SearchableList) names its items and which ones a query finds. */
interface FilterModel {
    fun label(item: Any?): String

    fun matches(item: Any?, query: String): Boolean
}
