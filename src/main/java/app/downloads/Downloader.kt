package app.downloads

/**
 * A download: failed is set when it ends with an IOException (app.adapters.FunctionAdapter kind 11).
 */
class Downloader {
    @Volatile
    var failed: Boolean = false
}
