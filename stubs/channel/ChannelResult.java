package channel;

/** Stand-in for the Flutter host's method call result (Flutter's embedding is not served). */
public interface ChannelResult extends MethodResult {
}
