/*
 * Continuation for EdgeEffectScrollBehavior.performFling that keeps the suspended call's velocity,
 * owner, result and resume state; on resumption it stores the incoming result and re-enters
 * performFling with itself.
 */
package app.effects;

import lambda.ContinuationImpl;

import app.continuation.Continuation2;

public final class EdgeEffectContinuation extends ContinuationImpl {
    public final EdgeEffectScrollBehavior outer;
    public long velocity;
    public EdgeEffectScrollBehavior owner;
    public Object result;
    public int resumeState;

    public EdgeEffectContinuation(EdgeEffectScrollBehavior scrollBehavior, Continuation2 continuation) {
        super(continuation);
        this.outer = scrollBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, keeping the lower bits of resumeState, before performFling is
        // entered again with zero velocity, a null block and this object.
        this.resumeState |= Integer.MIN_VALUE;
        return this.outer.performFling(0L, null, this);
    }
}
