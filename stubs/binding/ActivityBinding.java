package binding;

/**
 * Stand-in for the Flutter host's activity binding of a plugin (Flutter's embedding is not
 * served): what a plugin attached to an activity is handed.
 */
public interface ActivityBinding {
}
