package app.measurement;

import android.util.Log;

/** Stand-in for Firebase measurement's logger (the library is not served): a notice and an error channel to the Android log. */
public class MeasurementLogger {
    public final Channel notices = new Channel(Log.INFO);
    public final Channel errors = new Channel(Log.ERROR);

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWith(String message, Object value) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
