package plugin;

/** Stand-in for the Flutter host's activity result listener (Flutter's embedding is not served). */
public interface ActivityResultListener {
}
