// Stand-in for ExoPlayer's ListenerSet.ListenerHolder, private in the served library: one
// listener, the event flags gathered for it since its last iteration-finished event, whether it
// still needs that event, and whether it was released.
package listeners;

import com.google.android.exoplayer2.util.FlagSet;

public final class ListenerEntry {
    public final Object listener;
    public FlagSet.Builder flagsBuilder = new FlagSet.Builder();
    public boolean needsFinishedEvent;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
