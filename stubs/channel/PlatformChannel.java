package channel;

import io.flutter.plugin.common.BinaryMessenger;

/** Stand-in for a Flutter method channel (Flutter's embedding is not served): a named channel on a messenger. */
public class PlatformChannel {
  private final BinaryMessenger messenger;
  private final String name;

  public PlatformChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setHandler(ChannelCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : handler::onMethodCall);
  }
}
