package events;

import java.util.concurrent.CopyOnWriteArrayList;

import ly.img.android.pesdk.utils.EnumListener;

/** Hands each event (an enum constant) to the listeners added to it. */
public final class EventSource {
    private final CopyOnWriteArrayList<EnumListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(EnumListener listener) {
        listeners.addIfAbsent(listener);
    }

    @SuppressWarnings("unchecked")
    public void dispatch(Enum event) {
        for (EnumListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
