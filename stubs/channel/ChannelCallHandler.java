package channel;

/** Stand-in for the Flutter host's method call handler (Flutter's embedding is not served). */
public interface ChannelCallHandler {
  void onMethodCall(ChannelCall call, ChannelResult result);
}
