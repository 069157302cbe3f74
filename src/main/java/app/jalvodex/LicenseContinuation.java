/*
 * Holds the resume point in label, the saved values L$0 to L$4 and the last result of
 * LicenseValidator.validateLicense. invokeSuspend records the result, sets the high bit of label
 * and calls validateLicense again with this object, so execution continues from the saved point.
 */
package app.jalvodex;

import app.continuation.SuspendContinuation;
import app.suspendimpl.BaseContinuation;

// Continuation state of LicenseValidator.validateLicense
public final class LicenseContinuation extends BaseContinuation {
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public final LicenseValidator owner;

    public LicenseContinuation(LicenseValidator owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function
        label |= 0x80000000;
        return owner.validateLicense(null, null, null, null, this);
    }
}
