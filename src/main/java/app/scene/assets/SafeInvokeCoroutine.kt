package app.scene.assets

private suspend fun safeInvokeCoroutine(
    invoker: suspend () -> Unit,
    errorHandler: (Throwable) -> Unit,
) {
    try {
        invoker.invoke()
    } catch (throwable: Throwable) {
        // CancelSignal is dropped silently; every other Throwable reaches errorHandler.
        if (throwable !is CancelSignal) {
            errorHandler(throwable)
        }
    }
}
