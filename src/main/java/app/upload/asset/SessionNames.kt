package app.upload.asset

import app.event.EditorEventSink

/** The editor's view model as the loaders and exporters report to it (EditorImpl.assetSession()). */
typealias EventSink = EditorEventSink

/** The editor's view model as the scene loaders tell it that a load finished. */
typealias AssetSession = EditorEventSink
