package app.fetch

// The engine's fetch state under another name.
typealias FetchResult = ly.img.engine.internal.model.FetchResult
