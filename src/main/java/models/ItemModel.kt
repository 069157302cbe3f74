package models

/** An item as a list shows it: [details] holds its id. */
class ItemModel(private val details: Details) {
    fun details(): Details = details

    class Details(val id: String)
}
