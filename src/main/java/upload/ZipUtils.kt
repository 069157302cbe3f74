package upload

/** Binding: the shared helpers (app.zip.ZipUtils) under the name that the upload collector uses. */
typealias ZipUtils = app.zip.ZipUtils
