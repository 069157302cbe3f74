package engine.util

/**
 * Stands in for the loader of the engine's native library. The native engine is not rebuilt (its
 * APIs are the in-memory stand-ins), so there is no library to load.
 */
object NativeLoader {
    fun ensureLoaded() {
    }
}
