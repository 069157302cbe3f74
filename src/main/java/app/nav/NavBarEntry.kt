package app.nav

/** A navigation rail entry: one of the asset library's category tabs (its title and icons). */
typealias NavBarEntry = app.assets.model.LibraryCategory
