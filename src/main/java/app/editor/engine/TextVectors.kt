package app.editor.engine

import com.facebook.appevents.ml.Utils

// Binding (README, "Library names"): the Facebook SDK's on-device model utilities under the name
// that embeddingLookup calls: instance is Utils itself, vectorize(text, maxLen) its token indices
// of a text, maxLen of them (zeros after the text).

typealias CachedIcons = Utils

val Utils.instance: Utils get() = this
