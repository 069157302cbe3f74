package io.flutter.plugin.platform;

/** Stand-in for the Flutter host's platform view registry (Flutter's embedding is not served). */
public interface PlatformViewRegistry {
}
