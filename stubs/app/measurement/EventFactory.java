package app.measurement;

import android.os.Bundle;

/** Stand-in for Firebase measurement's event builder (the library is not served): copies the parameters into a new event. */
public class EventFactory {
    public EventParcel createEvent(String name, Bundle params, String origin, long timeMillis, boolean fromApp) {
        return new EventParcel(name, params == null ? new Bundle() : new Bundle(params), origin, timeMillis);
    }
}
