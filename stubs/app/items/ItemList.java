// Stand-in for Flutter's Dart executor (Flutter's embedding is not served): the messenger of the
// Dart side, with the isolate's service id once it is known (value) and the listener that is told
// then (observer).
package app.items;

import io.flutter.plugin.common.BinaryMessenger;

public class ItemList extends BinaryMessenger {
    public Object value;
    public Runnable observer;
}
