/*
 * Runs a suspend task in the caller's own coroutine, so any exception reaches the caller
 * unchanged.
 */
package app.scene.assets

internal suspend fun invokeCoroutine(invoker: suspend () -> Unit) {
    invoker.invoke()
}
