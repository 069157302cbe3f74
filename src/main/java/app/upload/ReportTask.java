/*
 * Runnable that reads a work request's id as a string and queues a CallbackTask on the owner's
 * executor to deliver it to the callback. Kind 0 queues a CallbackTask of kind 0, and every other
 * kind queues one of kind 1. The id is read on this thread; the callback runs later on the
 * executor.
 */
package app.upload;

import editing.EditableInputConnection;

import androidx.work.WorkRequest;

import util.PathUtils;

public final class ReportTask implements Runnable {
    public final PathUtils callback;
    public final WorkRequest request;
    public final UploadDispatcher owner;
    public final int kind;

    /**
     * The callback is kept as PathUtils, the type that CallbackTask takes.
     */
    public ReportTask(UploadDispatcher owner, WorkRequest request, EditableInputConnection callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PathUtils callback = this.callback;
        WorkRequest request = this.request;
        UploadDispatcher owner = this.owner;
        switch (kind) {
            case 0: {
                // getClass() throws NullPointerException here if owner is null.
                owner.getClass();
                // WorkRequest.getId() returns a UUID, so the message is its canonical hyphenated
                // string.
                String taskId = request.getId().toString();
                Runnable task = new CallbackTask(owner, callback, taskId, 0);
                owner.executor.execute(task);
                break;
            }
            // Covers every kind except 0, such as 1 or a negative value.
            default: {
                owner.getClass();
                String taskId = request.getId().toString();
                Runnable task = new CallbackTask(owner, callback, taskId, 1);
                owner.executor.execute(task);
                break;
            }
        }
    }
}
