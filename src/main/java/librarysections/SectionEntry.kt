package librarysections

/** The loaders' name of an entry of a library item's loaded content. */
typealias SectionEntry = ui.components.SectionItem
