package app.asset;

import B0.k0_2;

import app.editor.EditorScope;

import app.util.ZipUtils;

import Pc.f_2;
import Rc.c_2;

/**
 * Keeps ZipUtils.process's scope and state between suspensions.
 */
public final class ProcessContinuation extends c_2 {
    public EditorScope scope;
    public k0_2 state;
    public int resultLabel;
    public Object result;

    public ProcessContinuation(f_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Sets the sign bit of resultLabel, then re-enters process with this object and null or
        // false arguments.
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return ZipUtils.process(null, null, false, this);
    }
}
