package app.settings;

import ly.img.android.pesdk.utils.T_2;

/**
 * Runs the worker thread event dispatch of an {@link EventCalls}:
 * flag 0 dispatches with sync set to true, any other flag with sync set to false.
 */
public final class MainThreadEventTask extends T_2 {
    public final EventCalls owner;
    public final int flag;

    public MainThreadEventTask(EventCalls eventCalls, int flag) {
        // Flag 0 means sync true here, the opposite of SyncEventTask, where flag 0 means sync
        // false.
        super("callWorkerEventsFromMainThread");
        this.flag = flag;
        this.owner = eventCalls;
    }

    @Override
    public final void run() {
        switch (this.flag) {
            case 0:
                this.owner.dispatchWorkerEvents(true);
                return;
            default:
                this.owner.dispatchWorkerEvents(false);
                return;
        }
    }
}
