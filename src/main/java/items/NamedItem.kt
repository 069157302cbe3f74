package items

/** An item shown by its title, which the timeline lambda's title bar shows and edits (kinds 3 and up). */
interface NamedItem {
    val title: String
}
