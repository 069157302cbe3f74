package colors

/** A colour option of a sheet, by its id. */
data class ColorOption(val id: String)

/** An entry of a colour list: the option it sets. */
data class ColorEntry(val option: ColorOption)
