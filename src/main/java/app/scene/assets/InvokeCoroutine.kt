package app.scene.assets

/**
 * Unlike safeInvokeCoroutine, any throw, cancellation included, reaches the caller.
 */
private suspend fun invokeCoroutine(invoker: suspend () -> Unit) {
    invoker.invoke()
}
