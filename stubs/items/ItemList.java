package items;

import io.flutter.plugin.platform.PlatformViewRegistry;

/** Stand-in for the Flutter host's platform view registry implementation (Flutter's embedding is not served). */
public class ItemList implements PlatformViewRegistry {
}
