package ly.img.engine.internal.api

/**
 * What the engine side calls back on when a request finishes: once with its result, or once with
 * the engine's error message. A sequence (thumbnails) reports onResult once per item.
 */
interface NativeCallback {
    fun onResult(result: Any?)

    fun onFailure(message: String)
}
