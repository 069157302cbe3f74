/*
 * Attaches a release of a native call's callback to the continuation that waits for that call, for
 * the case where the waiting is cancelled. Every await-style overload, whatever its name or
 * parameter names, passes its arguments in order to await, which registers one cancellation
 * handler built from the context, engine id, handle and method. The EngineInstance overloads first
 * take the instance's blockApi as the context. The id.m_2 overloads also return the continuation's
 * result once the handler is registered. The object also carries string-template helpers and two
 * composer group helpers that only delegate, and the file-level suppressions let it name
 * declarations outside their usual visibility.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.imaging

import app.engine.EngineContext
import app.scene.assets.EngineInstance
import id.result
import engine.nativecalls.ReleaseCallbackHandler4
import kotlinx.coroutines.CancellableContinuation

/**
 * Waits for the native callback of a call: when the waiting coroutine is cancelled first, the
 * callback (handle) is released on the engine that issued it, unless that engine has stopped or
 * restarted since. method tells which call waits.
 */
object CallbackAwaiter {
    /**
     * Returns Unit and keeps nothing in this object: its only effect is the handler attached to
     * the continuation, so the release data lives as long as the continuation does.
     */
    fun await(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) {
        // kotlinx.coroutines runs this handler at most once, and runs it at once if the
        // continuation is already cancelled. A second registration on the same continuation throws
        // IllegalStateException, so each continuation may go through only one call of this family.
        continuation.invokeOnCancellation(ReleaseCallbackHandler4(context, engineId, handle, method))
    }

    /** The string closer of compiled string templates, merged into this class (AddCameraRecordingsEvent). */
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Any?, end: Char): String = format.FloatFormatter.appendClosing(builder, value, end)

    /** Appends a data class's last field and its closing character (DockOption's toString). */
    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /**
     * Identical to await, with the four Int values kept in the same order.
     */
    fun registerPending(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) =
        await(context, engineId, handle, method, continuation)

    /**
     * Arguments are matched by position: sceneId becomes the engine id, callbackId the handle and
     * index the method. A caller that numbers by scene therefore gets exactly await's behaviour
     * with those values.
     */
    fun awaitCallback(context: EngineContext, sceneId: Int, callbackId: Int, index: Int, continuation: CancellableContinuation<*>) =
        await(context, sceneId, callbackId, index, continuation)

    // await under the names that the engine calls use (engine/nativecalls). The EngineInstance forms
    // release the callback through the instance's block API.
    fun awaitBlockCall(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    /**
     * Each one-line overload from here down only forwards to await, with its arguments in the same
     * order. They differ in name and, for some, in parameter names, so any change to await changes
     * all of them.
     */
    fun awaitCompletion(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitCreate(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitDouble(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitEnumResult(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitFill(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitGet(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitHierarchyResult(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitLayerOrderResult(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitList(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitModify(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitPropertyResult(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitQuery(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitSet(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitSetter(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitStrokeResult(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitUpdate(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitVoid(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    fun awaitBoolean(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, method, continuation)
    /**
     * messageId here, and op further down, fill await's method slot. For example, awaitResult(ctx,
     * 3, 42, 7, cont) registers a release for engine 3, handle 42 and method 7.
     */
    fun awaitBooleanResult(context: EngineContext, engineId: Int, handle: Int, messageId: Int, cont: CancellableContinuation<*>) = await(context, engineId, handle, messageId, cont)
    fun awaitUnitResult(context: EngineContext, engineId: Int, handle: Int, messageId: Int, cont: CancellableContinuation<*>) = await(context, engineId, handle, messageId, cont)
    fun awaitResult(context: EngineContext, engineId: Int, handle: Int, messageId: Int, cont: CancellableContinuation<*>) = await(context, engineId, handle, messageId, cont)
    fun awaitExit(context: EngineContext, engineId: Int, handle: Int, op: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, op, continuation)
    fun awaitStroke(context: EngineContext, engineId: Int, handle: Int, op: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, op, continuation)
    fun awaitUnit(context: EngineContext, engineId: Int, handle: Int, op: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, op, continuation)
    fun awaitValue(context: EngineContext, engineId: Int, handle: Int, op: Int, continuation: CancellableContinuation<*>) = await(context, engineId, handle, op, continuation)
    /**
     * Overloads that take an EngineInstance are picked over the EngineContext ones by the first
     * argument's static type. They hand instance.blockApi to await as the context, so the release
     * goes through that instance's block API.
     */
    fun awaitBoolean(instance: EngineInstance, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(instance.blockApi, engineId, handle, method, continuation)
    fun awaitSetterResult(instance: EngineInstance, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(instance.blockApi, engineId, handle, method, continuation)
    fun awaitUnit(instance: EngineInstance, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(instance.blockApi, engineId, handle, method, continuation)
    fun awaitValue(instance: EngineInstance, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) = await(instance.blockApi, engineId, handle, method, continuation)

    // The same for a continuation of a cancellable suspension made by hand (id.m_2, initCancellability
    // run): they return what the suspension returns, the value when the callback has resumed the
    // continuation already, else COROUTINE_SUSPENDED (the callback resumes it once, later).
    fun awaitValue(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: id.m_2<*>): Any? {
        // The handler is registered first, so it is already attached when the result is read and
        // the caller may suspend.
        await(context, engineId, handle, method, continuation)
        return continuation.result()
    }
    /**
     * These three share their names with the CancellableContinuation overloads above. An argument
     * whose static type is id.m_2 selects these, which return the result, while a plain
     * CancellableContinuation selects the forms that return Unit.
     */
    fun awaitResult(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: id.m_2<*>): Any? = awaitValue(context, engineId, handle, method, continuation)
    fun awaitCompletion(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: id.m_2<*>): Any? = awaitValue(context, engineId, handle, method, continuation)
    fun awaitUpdate(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: id.m_2<*>): Any? = awaitValue(context, engineId, handle, method, continuation)

    /** [await] under the name that the setting and tracking setters call. */
    fun awaitUpdateCallback(context: EngineContext, sceneId: Int, callbackId: Int, index: Int, continuation: CancellableContinuation<*>) =
        await(context, sceneId, callbackId, index, continuation)

    /** The layer button's remembered check opens its groups under these names (app.compose.ComposerHelpers). */
    fun rememberChanged(composer: androidx.compose.runtime.Composer, outerKey: Int, innerKey: Int, value: Any?): Boolean =
        app.compose.ComposerHelpers.startGroupsAndCheck(composer, outerKey, innerKey, value)

    /**
     * Passes enabled, the composer and isNode unchanged to ComposerHelpers.endGroupAndGet and
     * returns its Boolean; nothing is kept in this object.
     */
    fun layerEnabledNode(enabled: Boolean, composer: androidx.compose.runtime.Composer, isNode: Boolean): Boolean =
        app.compose.ComposerHelpers.endGroupAndGet(enabled, composer, isNode)
}
