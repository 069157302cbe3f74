/*
 * Action bundling a BlockOps scope, an untyped state and a two-argument function, all fixed at
 * construction, plus a mutable completed flag that starts false.
 */
package app.upload.asset;

import app.coroutine2.BlockOps;

import kotlin.jvm.functions.Function2;

public final class CollectingFlow implements Action {
    public static CollectingFlow INSTANCE;
    public final Function2 block;
    public boolean completed;
    public final BlockOps scope;

    public final Object state;

    public CollectingFlow(BlockOps blockOps, Object obj, Function2 function2) {
        this.scope = blockOps;
        this.state = obj;
        this.block = function2;
    }
}
