/*
 * Continuation for AssetLoader.reload. On resume it saves the result, marks resultLabel with its
 * sign bit, and calls reload again on the same loader with a null argument and itself.
 */
package app.asset;

import kotlin.coroutines.Continuation;
import lambda.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public int resultLabel;
    public final AssetLoader loader;

    public ReloadContinuation(AssetLoader loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.loader.reload(null, this);
    }
}
