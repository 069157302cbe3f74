package plugin;

import channel.ChannelResult;

/**
 * Stand-in for the Flutter image picker's pending call (the picker plugin is not served): the
 * method call's result that the pick answers.
 */
public final class PendingCall {
    public final ChannelResult result;

    public PendingCall(ChannelResult result) {
        this.result = result;
    }
}
