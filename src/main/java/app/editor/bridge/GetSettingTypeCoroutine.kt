/*
 * Asks the native editor for the type of the named setting and suspends until the answer arrives
 * as an Int. run checks the engine, binds a result callback to the continuation, issues the call
 * for the session's engine, validates the instance, then gives the callback handle to
 * CallbackAwaiter, which resumes the coroutine.
 */
package app.editor.bridge

import app.imaging.CallbackAwaiter
import engine.EngineContext
import engine.NativeCallbacks
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi
import app.scene.assets.EngineInstance

internal class GetSettingTypeCoroutine(
    private val engine: EngineContext,
    private val source: EditorScope,
    private val settingName: String,
) {
    suspend fun run(): Int = suspendCancellableCoroutine { continuation ->
        engine.ensureValid()
        // The continuation is the only target; the producer slot that the subscription bridges
        // fill stays null here.
        val completion = NativeCallbackImpl<Int, Unit>(continuation, null, null, NativeCallbacks.forResult)
        (engine.editor as EditorNativeApi).getSettingType(source.session.engineId, settingName, completion)
        // The instance is read and validated after the native call is issued; its engineId is the
        // one the handle is awaited under.
        val instance = engine.instance
        EngineInstance.validate(instance)
        val handle = completion.handle
        // Hands the pending native callback over to the continuation
        CallbackAwaiter.await(engine, instance.engineId, handle, 12, continuation)
    }
}
