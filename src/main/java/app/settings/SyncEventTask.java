package app.settings;

import ly.img.android.pesdk.utils.Q_2;

/**
 * Runs the main thread event dispatch of an {@link EventCalls}:
 * flag 0 dispatches with sync set to false, any other flag with sync set to true.
 */
public final class SyncEventTask extends Q_2 {
    public final EventCalls owner;
    public final int flag;

    public SyncEventTask(EventCalls eventCalls, int flag) {
        this.flag = flag;
        this.owner = eventCalls;
    }

    /**
     * The owner clears its matching pending flag before feeding targets, so the next dispatch can
     * queue this task again.
     */
    @Override
    public final void run() {
        switch (this.flag) {
            case 0:
                this.owner.dispatchMainThreadEvents(false);
                return;
            default:
                this.owner.dispatchMainThreadEvents(true);
                return;
        }
    }
}
