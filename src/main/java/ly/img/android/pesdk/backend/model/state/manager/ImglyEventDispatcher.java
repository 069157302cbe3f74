package ly.img.android.pesdk.backend.model.state.manager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import app.events.EventCallRegistry;
import app.settings.EventCalls;

/**
 * The event calls of one state handler by event name, and the events dispatched so far.
 */
public final class ImglyEventDispatcher {
    /**
     * The event call registry of each class: its generated {@code $Name_EventAccessor}, looked up
     * on first use; a class without one maps to null.
     */
    public static final HashMap<Class, EventCallRegistry> j = new HashMap<Class, EventCallRegistry>() {
        @Override
        public synchronized EventCallRegistry get(Object key) {
            Class type = (Class) key;
            if (containsKey(type)) {
                return super.get(type);
            }
            EventCallRegistry registry = null;
            String name = type.getName();
            int dot = name.lastIndexOf('.');
            String accessorName = name.substring(0, dot + 1) + "$" + name.substring(dot + 1) + "_EventAccessor";
            try {
                registry = (EventCallRegistry) Class.forName(accessorName, true, type.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                // no registry for this class
            }
            put(type, registry);
            return registry;
        }
    };

    /**
     * Every event dispatched so far.
     */
    public final HashSet<Object> c = new HashSet<>();

    private final ConcurrentHashMap<String, EventCalls> calls = new ConcurrentHashMap<>();

    /**
     * @return the calls of the event, created on first use.
     */
    public EventCalls a(String event) {
        return calls.computeIfAbsent(event, EventCalls::new);
    }
}
