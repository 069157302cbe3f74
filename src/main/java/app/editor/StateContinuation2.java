/*
 * Continuation that resumes SceneUpdateCollector.syncSelection. On resume it stores the result,
 * sets the sign bit of flags, and calls syncSelection again with itself.
 */
package app.editor;

import lambda.ContinuationImpl;
import coroutines.Continuation2;

public final class StateContinuation2 extends ContinuationImpl {
    public SceneUpdateCollector current;
    public int flags;
    public final SceneUpdateCollector owner;
    public Object result;

    public StateContinuation2(SceneUpdateCollector sceneUpdateCollector, Continuation2 continuation2) {
        super(continuation2);
        this.owner = sceneUpdateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.syncSelection(this);
    }
}
