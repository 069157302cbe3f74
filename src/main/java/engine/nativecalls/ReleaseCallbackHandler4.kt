/*
 * Frees a registered native callback handle when invoked with a cause, but only while the engine
 * is running under the same epoch as at registration. Every branch value, 0 through 28 and any
 * other, calls the same release, so branch never changes the outcome and the cause is not
 * consulted.
 */
package engine.nativecalls

import engine.core.EngineContext

internal class ReleaseCallbackHandler4(
    private val engine: EngineContext,
    private val engineEpochAtRegistration: Int,
    private val handle: Int,
    private val branch: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?): Unit {
        when (branch) {
            0 -> release(cause)
            1 -> release(cause)
            2 -> release(cause)
            3 -> release(cause)
            4 -> release(cause)
            5 -> release(cause)
            6 -> release(cause)
            7 -> release(cause)
            8 -> release(cause)
            9 -> release(cause)
            10 -> release(cause)
            11 -> release(cause)
            12 -> release(cause)
            13 -> release(cause)
            14 -> release(cause)
            15 -> release(cause)
            16 -> release(cause)
            17 -> release(cause)
            18 -> release(cause)
            19 -> release(cause)
            20 -> release(cause)
            21 -> release(cause)
            22 -> release(cause)
            23 -> release(cause)
            24 -> release(cause)
            25 -> release(cause)
            26 -> release(cause)
            27 -> release(cause)
            28 -> release(cause)
            else -> release(cause)
        }
        return Unit
    }

    // Frees the native callback unless the engine was restarted since it was registered.
    private fun release(e: Throwable?) {
        // Both checks matter: with epoch 3 captured at registration and the engine now reporting
        // 4, the handle belongs to an earlier run and is left untouched.
        if (engine.instance.isRunning() && engineEpochAtRegistration == engine.instance.engineId) {
            engine.instance.coreApi.releaseCallback(engineEpochAtRegistration, handle)
        }
    }
}
