package model

// Binding: the picker's item (app.picker.ui.ItemActionCallback hands it to the item's action) is the
// asset library's loaded item.
typealias PickerItem = app.assets.state.AssetItem
