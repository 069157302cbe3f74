package loader

import app.assets.model.LibraryCategory

/**
 * The asset library's search bar state: the category that it searches in (read at each event, so
 * events carry the current one), whether the library's sheet is expanded, and the category's load state.
 */
open class LoaderState(var value: LibraryCategory, var isExpanded: Boolean = false) {
    /**
     * The searched category's load state (its queue's current value), which the fetch effect
     * (app/ui4/StateSyncCoroutine) reads its phase from: a fetch is asked for while it is idle.
     */
    @JvmField
    var state: loaderstate.LoaderState = loaderstate.LoaderState()
}
