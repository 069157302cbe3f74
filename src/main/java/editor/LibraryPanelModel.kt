package editor

/** The asset library panel's model (app.asset.ComposableSlot kind 0): one class with the library's view model, app.asset.AssetLoader. */
typealias LibraryPanelModel = app.asset.AssetLoader
