/*
 * Suspends until the engine converts a Color into the requested color space and resumes with the
 * result. The native side gets the ColorSpace ordinal, so reordering that enum's constants changes
 * which space every call asks for.
 */
package app.editor.bridge

import app.scene.assets.EngineInstance
import core.CallbackDispatcher
import core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Color
import ly.img.engine.ColorSpace
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

suspend fun EditorScope.convertColor(editor: EngineContext, color: Color, colorSpace: ColorSpace) = suspendCancellableCoroutine<Color> { continuation ->
    editor.ensureReady()
    val callback = NativeCallbackImpl<Color, Unit>(continuation, onError = CallbackDispatcher)
    (editor.nativeApi as EditorNativeApi).convertColorToColorSpace(
        engineHandle.engineId,
        color,
        colorSpace.ordinal,
        callback
    )
    val engine = editor.engineInstance
    EngineInstance.postPendingRender(engine)
    // Cancellation only frees the native callback, and this code does not tell an already running
    // conversion to stop.
    continuation.invokeOnCancellation(ReleaseCallbackHandler2(editor, engine.engineId, callback.handle))
}
