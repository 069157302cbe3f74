/*
 * Holds, for one event name, the StateHolder targets bound to it in three lists (synchronous,
 * main-thread and worker-thread), together with pending flags and the tasks that dispatch them. A
 * dispatch method first clears its pending flag. It then walks its list, looks up each target's
 * call for this event and invokes it only when boundTarget gives a non-null object. Finally it
 * calls recycle on the list. SyncEventTask runs the main-thread dispatch and MainThreadEventTask
 * the worker dispatch, and each task instance has a fixed sync value.
 */
package app.settings;

import app.collections.RecyclableList;
import app.events.EventCall;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventCalls {
    public final String eventName;
    public final RecyclableList syncTargets;
    public final RecyclableList mainThreadTargets;
    public final RecyclableList workerThreadTargets;
    public final AtomicBoolean pendingAsync;
    public final AtomicBoolean pendingSync;
    public final AtomicBoolean pendingWorkerAsync;
    public final AtomicBoolean pendingWorkerSync;
    public final SyncEventTask flushAsync;
    public final SyncEventTask flushSync;

    public final MainThreadEventTask notifyAsyncTask;
    public final MainThreadEventTask notifySyncTask;

    public EventCalls(String event) {
        eventName = event;
        syncTargets = new RecyclableList(7);
        mainThreadTargets = new RecyclableList(7);
        workerThreadTargets = new RecyclableList(7);
        pendingAsync = new AtomicBoolean(false);
        pendingSync = new AtomicBoolean(false);
        pendingWorkerAsync = new AtomicBoolean(false);
        pendingWorkerSync = new AtomicBoolean(false);
        // The flag values are crossed between the two task types. flushAsync (0) and flushSync (1)
        // call dispatchMainThreadEvents with false and true. notifyAsyncTask (1) and
        // notifySyncTask (0) call dispatchWorkerEvents with false and true.
        flushAsync = new SyncEventTask(this, 0);
        flushSync = new SyncEventTask(this, 1);
        notifyAsyncTask = new MainThreadEventTask(this, 1);
        notifySyncTask = new MainThreadEventTask(this, 0);
    }

    public final void dispatchMainThreadEvents(boolean sync) {
        if (sync) {
            // The flag is cleared before the walk. An event raised during dispatch can then win
            // compareAndSet(false, true) again and schedule a fresh run instead of being dropped.
            pendingSync.set(false);
        } else {
            pendingAsync.set(false);
        }
        RecyclableList recyclableList = mainThreadTargets;

        // Iterates over all bound targets to feed them, wheter it was async or synchrony
        // invocation.
        if (recyclableList.isNotEmpty()) {
            // The walk ends at the first null returned by getOrNull.
            int index = 0;
            try {
                while (true) {
                    StateHolder bindingHolder = (StateHolder) recyclableList.getOrNull(index);
                    if (bindingHolder == null) {
                        break;
                    }
                    // A target is skipped when it has no main-thread call for this event name, or
                    // when its boundTarget gives null.
                    EventCall call = (EventCall) bindingHolder.mainThreadCalls.get(this.eventName);
                    if (call != null) {
                        Object target = bindingHolder.boundTarget.get();
                        if (target != null) {
                            call.call(bindingHolder, target, sync);
                        }
                    }
                    index++;
                }
            } finally {
                // Because it sits in finally, recycle runs even when a call throws.
                recyclableList.recycle();
            }
        }
    }

    /**
     * Runs the same walk as dispatchMainThreadEvents, but over the worker list and each holder's
     * workerThreadCalls, clearing pendingWorkerSync or pendingWorkerAsync.
     */
    public final void dispatchWorkerEvents(boolean sync) {
        if (sync) {
            pendingWorkerSync.set(false);
        } else {
            pendingWorkerAsync.set(false);
        }
        RecyclableList recyclableList = workerThreadTargets;

        // Iterates over all bound targets to feed them, wheter it was async or synchrony
        // invocation.
        if (recyclableList.isNotEmpty()) {
            int index = 0;
            try {
                while (true) {
                    StateHolder bindingHolder = (StateHolder) recyclableList.getOrNull(index);
                    if (bindingHolder == null) {
                        break;
                    }
                    EventCall call = (EventCall) bindingHolder.workerThreadCalls.get(this.eventName);
                    if (call != null) {
                        Object target = bindingHolder.boundTarget.get();
                        if (target != null) {
                            call.call(bindingHolder, target, sync);
                        }
                    }
                    index++;
                }
            } finally {
                recyclableList.recycle();
            }
        }
    }
}
