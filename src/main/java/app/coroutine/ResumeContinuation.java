/*
 * Suspension state for EngineUtilsKt.waitForEngine. invokeSuspend stores the resumed result, sets
 * label's top bit and calls waitForEngine again with this continuation.
 */
package app.coroutine;

import app.scene.assets.EngineInstance;

import app.editor.engine.EngineUtilsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl
{
    public EngineInstance flow;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        label |= 0x80000000;
        return EngineUtilsKt.waitForEngine(null, this);
    }

    public ResumeContinuation(Continuation continuation2)
    {
        super(continuation2);
    }
}
