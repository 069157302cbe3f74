package model

// Binding: the picker's item (app.picker.ui.ItemActionCallback hands it to the item's action) is the
// asset library's loaded item.
typealias PickerItem = app.assets.state.AssetItem

/** An asset picker cell's item (app.picker.ui.AssetItemContent): the asset with its source and type. */
typealias AssetItem = app.assets.state.AssetItem
