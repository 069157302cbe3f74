package channel;

/** Stand-in for the Flutter host's method call result under the name that share_plus reads it by. */
public interface MethodResult {
}
