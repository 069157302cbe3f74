package app.asset;

import Pc.f_2;
import Rc.c_2;

/**
 * Keeps adjust's saved loader, scale, ints and flag between suspensions.
 */
public final class AdjustContinuation extends c_2 {
    public AssetLoader savedLoader;
    public double scale;
    public int firstInt;
    public int secondInt;
    public boolean enabled;
    public int resultLabel;
    public Object result;
    public final AssetLoader loader;

    public AdjustContinuation(AssetLoader loader, f_2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Sets the sign bit of resultLabel, then re-enters adjust with this object; the other
        // arguments are zero or false.
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.loader.adjust(0, 0, 0.0, false, this);
    }
}
