// Part of the engine stand-in (the native engine is not rebuilt): how its native APIs answer a
// request through the request's callback.
package ly.img.engine.internal.api

/** Runs the request and answers through the callback: its result, or the error's message. */
internal fun answer(callback: NativeCallback, request: () -> Any?) {
    val result = try {
        request()
    } catch (e: Exception) {
        callback.onFailure(e.message ?: e.toString())
        return
    }
    callback.onResult(result)
}
