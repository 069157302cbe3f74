/*
 * Holds the saved locals of AssetLoader.adjust while that call is suspended, and on resume stores
 * the result and calls adjust again with zero and false arguments and this continuation.
 */
package app.asset;

import kotlin.coroutines.Continuation;
import lambda.ContinuationImpl;

public final class AdjustContinuation extends ContinuationImpl {
    public AssetLoader savedLoader;
    public double scale;
    public int firstInt;
    public int secondInt;
    public boolean enabled;
    public int resultLabel;
    public Object result;
    public final AssetLoader loader;

    public AdjustContinuation(AssetLoader loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of resultLabel marks this as a resumed call, following the Kotlin
        // coroutine convention.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.loader.adjust(0, 0, 0.0, false, this);
    }
}
