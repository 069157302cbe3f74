package loader

import app.assets.model.LibraryCategory

/**
 * The asset library's search bar state: the category that it searches in (read at each event, so
 * events carry the current one) and whether the library's sheet is expanded.
 */
open class LoaderState(var value: LibraryCategory, var isExpanded: Boolean = false)
