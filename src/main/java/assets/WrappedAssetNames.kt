package assets

/** The asset library's wrapped asset under the sheets' name (ui.sheet, app.font.panel). */
typealias WrappedAsset = app.wrapped.WrappedAsset

// The frame config under the name that the frame layer imports.
typealias FrameConfig = config.FrameConfig
