/*
 * Runnable that turns a dispatcher request code into a ReplyTask queued on the owner's executor.
 * Kind 0 replies with code 3 and kind 1 with code 2. Any other kind first empties the cache's
 * progress and result maps and then replies with code 1.
 */
package app.upload;

import editing.EditableInputConnection;

import reply.ReplyTask;

import util.PathUtils;

import java.util.Map;

public final class DispatchTask implements Runnable {
    public final PathUtils callback;
    public final UploadDispatcher owner;
    public final int kind;

    /**
     * Takes an EditableInputConnection but keeps it as PathUtils, the type ReplyTask receives.
     */
    public DispatchTask(UploadDispatcher owner, EditableInputConnection callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PathUtils callback = this.callback;
        UploadDispatcher owner = this.owner;

        Runnable task;
        switch (kind) {
            case 0:
                // getClass() throws NullPointerException early if owner is null.
                owner.getClass();
                task = new ReplyTask(callback, 3);
                owner.executor.execute(task);
                return;
            case 1:
                owner.getClass();
                task = new ReplyTask(callback, 2);
                owner.executor.execute(task);
                return;
            // Reached for every kind other than 0 and 1, for example 2 or -1.
            default:
                // Clears both stores before replying.
                TaskCache cache = owner.cache;
                ((Map) cache.progressStore.values).clear();
                ((Map) cache.resultStore.values).clear();
                // Both maps are cleared on this thread before the reply is queued, so the reply
                // task never runs while the old entries remain.
                task = new ReplyTask(callback, 1);
                owner.executor.execute(task);
        }
    }
}
