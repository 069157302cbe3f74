/*
 * Continuation for EngineInstance.startEngine. On each resume it stores the incoming value in
 * result and calls startEngine again, handing itself in.
 */
package app.scene.assets;

import requests.EngineRequest;

public final class ContinuationState extends Rc.c_2 {
    public int label;
    public EngineInstance savedInstance;
    public Object savedValue;
    public String savedString;
    public EngineRequest savedRequest;
    public Object result;
    public final EngineInstance owner;

    public ContinuationState(EngineInstance owner, Pc.f_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Only the continuation argument is given. With the high bit set, a label of 2 reads as
        // -2147483646.
        return this.owner.startEngine(null, null, null, this);
    }
}
