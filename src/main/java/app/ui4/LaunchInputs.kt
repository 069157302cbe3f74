package app.ui4

import app.sources.AssetFilter

/** What an upload source's pick button launches the content pick with: the source's mime type. */
val AssetFilter.launchInput: String get() = mimeType
