package plugin;

/** Stand-in for the Flutter host's permission result listener (Flutter's embedding is not served). */
public interface PermissionResultListener {
}
