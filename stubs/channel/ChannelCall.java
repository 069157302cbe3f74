package channel;

/** Stand-in for a Flutter method call (Flutter's embedding is not served): a method name and its arguments. */
public final class ChannelCall {
  public final String method;
  public final Object arguments;

  public ChannelCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }
}
