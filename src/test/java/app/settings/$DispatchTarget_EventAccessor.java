/*
 * Maps the event EditorShowState.IS_READY to one call per delivery kind, each storing on the
 * DispatchTarget the thread it ran on; getInitCall hands out a new EmptyEventCall on every call.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

import app.events.EventCall;
import app.events.EventCallRegistry;

/**
 * The event accessor of {@link DispatchTarget}, as the generated ones are: one call for
 * "EditorShowState.IS_READY" on each thread kind.
 */
public class $DispatchTarget_EventAccessor implements EventCallRegistry {
    /**
     * Keyed by event name, filled once in the constructor and returned as they are by the getters,
     * not copied.
     */
    private final HashMap<String, EventCall> synchronyCalls = new HashMap<>();
    private final HashMap<String, EventCall> mainThreadCalls = new HashMap<>();
    private final HashMap<String, EventCall> workerThreadCalls = new HashMap<>();

    public $DispatchTarget_EventAccessor() {
        synchronyCalls.put("EditorShowState.IS_READY", (caller, target, sync) -> ((DispatchTarget) target).syncThread = Thread.currentThread());
        mainThreadCalls.put("EditorShowState.IS_READY", (caller, target, sync) -> ((DispatchTarget) target).mainThread = Thread.currentThread());
        // workerThread is written before countDown, so a thread that returns from await on the
        // latch sees it set.
        workerThreadCalls.put("EditorShowState.IS_READY", (caller, target, sync) -> {
            ((DispatchTarget) target).workerThread = Thread.currentThread();
            ((DispatchTarget) target).workerDone.countDown();
        });
    }

    @Override
    public Map getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    public Map getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public Map getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @Override
    public EventCall getInitCall() {
        return new EmptyEventCall();
    }
}
