package app.state

// The asset library's search bar state (loader.LoaderState) under the name that its action slot and
// value handler give it; screenData is the category that it searches in.
typealias LoaderState = loader.LoaderState

val loader.LoaderState.screenData: app.assets.model.LibraryCategory get() = value

/** The searched category's title (its string id), the search field's label. */
val loader.LoaderState.panelStylePreference: Int get() = value.tabTitleRes
