package assets

/** The asset library's wrapped asset under the sheets' name (ui.sheet, app.font.panel). */
typealias WrappedAsset = app.wrapped.WrappedAsset
