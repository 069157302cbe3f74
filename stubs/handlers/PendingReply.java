package handlers;

import channel.ChannelResult;

/**
 * Stand-in for a Flutter plugin's pending reply (the plugin is not served): the method call's
 * result, still to be answered; it is cleared once answered.
 */
public final class PendingReply {
    public ChannelResult result;

    public PendingReply(ChannelResult result) {
        this.result = result;
    }
}
