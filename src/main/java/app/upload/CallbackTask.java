/*
 * Runnable that hands a message string to a callback and then records that message in the owning
 * dispatcher's cache. ReportTask queues it on the dispatcher's executor with a work request's id
 * as the message, so the callback hears of the id before the cache holds it.
 */
package app.upload;

import editing.EditableInputConnection;

import util.PathUtils;

public final class CallbackTask implements Runnable {
    public final String message;
    public final PathUtils callback;
    public final UploadDispatcher owner;
    public final int kind;

    public CallbackTask(UploadDispatcher owner, PathUtils callback, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String message = this.message;
        PathUtils callback = this.callback;
        UploadDispatcher owner = this.owner;

        switch (kind) {
            case 0:
                // getClass() forces a NullPointerException here if owner is null, before the
                // callback is touched.
                owner.getClass();
                ((EditableInputConnection) callback).complete(message);
                // Runs only after complete returns, so a throwing callback leaves the cache
                // unchanged.
                owner.cache.update(1, 0, message);
                return;
            default:
                owner.getClass();
                ((EditableInputConnection) callback).complete(message);
                owner.cache.update(1, 0, message);
        }


    }
}
