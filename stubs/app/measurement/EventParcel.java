package app.measurement;

import android.os.Bundle;

/** Stand-in for Firebase measurement's event parcel (the library is not served): a named event, its parameters, origin and time. */
public class EventParcel {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timeMillis;

    public EventParcel(String name, Bundle params, String origin, long timeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeMillis = timeMillis;
    }
}
