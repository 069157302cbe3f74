// Stand-in for share_plus's ShareSuccessManager (the plugin's Android part is not served): the
// pending result of a share call that waits for the chosen app, answered at most once.
package sharing;

import java.util.concurrent.atomic.AtomicBoolean;

import channel.ChannelResult;

public class UnavailableState {
    /** The Dart call's pending result; null when none waits. */
    public ChannelResult callback;
    /** Set once the pending result has been answered. */
    public final AtomicBoolean callbackUsed = new AtomicBoolean(true);
}
