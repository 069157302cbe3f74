package library

// Joins (README, "Library names"): the asset library's model under the names its screen and category
// factory give it: library.AssetType is app.assets.model.AssetType, library.LibraryContent the
// sections item (title and sections) app.assets.model.Sections.

typealias AssetType = app.assets.model.AssetType

typealias LibraryContent = app.assets.model.Sections

/** AssetGrid's section (passed on to its row content): the library category's content section. */
typealias SectionSettings = ContentSection

/** A loaded library row's asset with its source and type (the font panel's AssetItem). */
typealias AssetItem = app.assets.state.AssetItem

/** What a library category shows (its loaded sections), under the font panel's name. */
typealias LibraryState = loaderstate.LoaderState
