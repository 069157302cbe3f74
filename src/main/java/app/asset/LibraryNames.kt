package app.asset

// Binding: the asset library's view model under app.asset.H_2, as app.adapters.SwitchLambda's case
// 25 hands it a picked event: one class with assets.AssetLibraryViewModel; m(event) is its onEvent.
typealias H_2 = assets.AssetLibraryViewModel

fun H_2.m(event: Any?) = onEvent(event)

// Binding: the view model that LibraryEventAdapter forwards the screen's events to.
typealias LibraryViewModel = AssetLoader
