/*
 * Subscribes to native editor state changes for as long as the given scope stays open. The
 * subscription is released when that wait ends. Unlike the one-shot commands, it suspends on the
 * scope and not on a continuation.
 */
package app.editor.bridge

import app.editor.engine.EngineContext
import app.editor.engine.StateChangeDispatcher
import app.thumbnail.ThumbnailScope
import engine.nativecalls.ReleaseSubscriptionAction
import ly.img.engine.internal.api.BaseApi

internal suspend fun StateChangeCommand(
    engine: EngineContext,
    context: ResourceRegistry,
    scope: ThumbnailScope
) {
    engine.ensureReady()

    // The callback is bound to the scope instead of a continuation, and the returned handle is
    // kept so this subscription can be released later.
    val callbackHandle = engine.editorApi.onStateChanged(context.instance.engineId,
        BaseApi.NativeCallbackImpl<Unit, Unit>(
            scope = scope,
            dispatcher = StateChangeDispatcher
        )
    )

    engine.instance.postPendingRender()

    // A release action built from the subscription handle is passed to the scope's close wait,
    // which ties the subscription's end to the scope.
    scope.awaitCloseSuspend(ReleaseSubscriptionAction(engine, engine.instance.engineId, callbackHandle))
}
