package plugin;

/** Stand-in for the Flutter host's new intent listener (Flutter's embedding is not served). */
public interface NewIntentListener {
}
