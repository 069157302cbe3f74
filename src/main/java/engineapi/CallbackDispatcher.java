package engineapi;

/** The engine's callback dispatcher (app.engine.CallbackDispatcher) under the scene API's name. */
public final class CallbackDispatcher {
    public static final app.engine.CallbackDispatcher INSTANCE = app.engine.CallbackDispatcher.INSTANCE;

    private CallbackDispatcher() {
    }
}
