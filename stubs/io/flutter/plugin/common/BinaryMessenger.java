package io.flutter.plugin.common;

import channel.ChannelCall;
import channel.ChannelResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter host's messenger (Flutter's embedding is not served). It carries a
 * method call on a named channel to the handler set there and hands the reply back; calls travel
 * as objects, with no codec.
 */
public class BinaryMessenger {
  public interface MessageHandler {
    void onMessage(ChannelCall call, ChannelResult reply);
  }

  private final Map<String, MessageHandler> handlers = new HashMap<>();

  public void setMessageHandler(String channel, MessageHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  /** Delivers the call to the channel's handler; a channel with no handler answers not implemented. */
  public void send(String channel, ChannelCall call, reply.ChannelReply reply) {
    MessageHandler handler = handlers.get(channel);
    if (handler == null) {
      reply.sendNotImplemented();
    } else {
      handler.onMessage(call, reply);
    }
  }
}
