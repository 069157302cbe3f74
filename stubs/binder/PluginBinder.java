package binder;

/** Stand-in for the Flutter host's plugin binder (Flutter's embedding is not served). */
public class PluginBinder {
}
