package util;

import reply.ChannelReply;

/**
 * Stand-in for Flutter's MethodChannel.Result as the uploader plugin keeps it with a pending call
 * (Flutter's embedding is not served): the reply to one method call.
 */
public interface PathUtils extends ChannelReply {
}
