// Stand-in for ExoPlayer's ListenerSet state that its iteration-finished message handler reads,
// private in the served library: the listeners' holders, the event sent to each once an iteration
// of events has finished, and the handler that the events are posted on.
package events;

import com.google.android.exoplayer2.util.HandlerWrapper;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

import listeners.ListenerEntry;

public final class ListenerRegistry {
    public final CopyOnWriteArraySet<ListenerEntry> listeners = new CopyOnWriteArraySet<>();
    public final ListenerSet.IterationFinishedEvent finishedEvent;
    public final HandlerWrapper handler;

    public ListenerRegistry(ListenerSet.IterationFinishedEvent finishedEvent, HandlerWrapper handler) {
        this.finishedEvent = finishedEvent;
        this.handler = handler;
    }
}
