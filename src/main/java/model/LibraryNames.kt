package model

// Binding: the asset library screen's state under the name its restart lambda (app.asset.PanelContent) gives it.
typealias LibraryState = picker.AssetPickerUiState
