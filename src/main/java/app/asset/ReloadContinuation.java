package app.asset;

import Pc.f_2;
import Rc.c_2;

/**
 * Continuation for AssetLoader.reload, carrying only the result and label.
 */
public final class ReloadContinuation extends c_2 {
    public Object result;
    public int resultLabel;
    public final AssetLoader loader;

    public ReloadContinuation(AssetLoader loader, f_2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Sets the sign bit of resultLabel, then re-enters reload with this object and a null
        // argument.
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.loader.reload(null, this);
    }
}
