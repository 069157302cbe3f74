/*
 * Runs a suspend task and catches every throwable, passing it to the error handler unless it is a
 * CancelSignal, which is dropped without a report.
 */
package app.scene.assets

import kotlinx.coroutines.CoroutineScope

class SafeInvokeCoroutine(
    private val invoker: suspend () -> Unit,
    private val errorHandler: (Throwable) -> Unit,
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    try {
        invoker.invoke()
    } catch (throwable: Throwable) {
        if (throwable !is CancelSignal) {
            errorHandler(throwable)
        }
    }
} }
