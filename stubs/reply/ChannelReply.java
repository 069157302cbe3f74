package reply;

import channel.ChannelResult;

/** Stand-in for the Flutter host's reply to a method call (Flutter's embedding is not served). */
public interface ChannelReply extends ChannelResult, ReplyHandler {
  @Override
  default void success(Object result) {
    sendSuccess(result);
  }

  void sendSuccess(Object result);

  void sendError(String errorCode, String errorMessage, Object errorDetails);

  void sendNotImplemented();
}
