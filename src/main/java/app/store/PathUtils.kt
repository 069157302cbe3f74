package app.store

/** How a document's pending server timestamps are read: NONE leaves them out. */
enum class PathUtils {
    NONE,
}
