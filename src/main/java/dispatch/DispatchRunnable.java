package dispatch;

import capture.StateRecord;

import share.ShareHandler;

/** Kind 14: writes a value that a ShareHandler of kind 7 observed into its record (its quaternary). */
public final class DispatchRunnable implements Runnable {
    private final int kind;
    private final ShareHandler handler;
    private final Object value;

    public DispatchRunnable(int kind, ShareHandler handler, Object value) {
        this.kind = kind;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public void run() {
        ((StateRecord) handler.quaternary).value = value;
    }
}
