// Stand-in for Flutter's basic message channel (Flutter's embedding is not served): a named channel on a messenger whose handler gets each message (the call's arguments) and replies to it.
package io.flutter.plugin.common;

import reply.ChannelReply;

public final class BasicMessageChannel<T> {
  public interface Reply<T> {
    void reply(T reply);
  }

  public interface MessageHandler<T> {
    void onMessage(T message, Reply<T> reply);
  }

  private final BinaryMessenger messenger;
  private final String name;
  private final MessageCodec<T> codec;

  public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec, Object taskQueue) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  /** Sets the handler of the channel's messages; null removes it. */
  @SuppressWarnings("unchecked")
  public void setMessageHandler(MessageHandler<T> handler) {
    if (handler == null) {
      messenger.setMessageHandler(name, null);
      return;
    }
    messenger.setMessageHandler(name, (call, result) ->
        handler.onMessage((T) call.arguments, reply -> ((ChannelReply) result).sendSuccess(reply)));
  }
}
