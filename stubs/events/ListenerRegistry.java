package events;

import com.google.android.exoplayer2.util.HandlerWrapper;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer's ListenerSet state (the served ListenerSet keeps it private): its
 * listener entries, the event sent to each once an iteration is finished, and the handler that
 * the finishing message (1) goes through.
 */
public final class ListenerRegistry {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    public final ListenerSet.IterationFinishedEvent<Object> finishedEvent;
    public final HandlerWrapper handler;

    public ListenerRegistry(HandlerWrapper handler, ListenerSet.IterationFinishedEvent<Object> finishedEvent) {
        this.handler = handler;
        this.finishedEvent = finishedEvent;
    }
}
