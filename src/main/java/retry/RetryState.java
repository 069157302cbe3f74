package retry;

import ly.img.android.pesdk.utils.FinalizeHandle;

/**
 * The cleaner of a FinalizeHandle: it is collected together with its owner, and then releases the
 * owner's payload through the owner's finalizer.
 */
public final class RetryState {
    public FinalizeHandle owner;
    /** Set by the owner's user while the payload may be reused. */
    public boolean isValid;

    @Override
    protected void finalize() {
        FinalizeHandle handle = this.owner;
        if (handle != null) {
            handle.release();
        }
    }
}
