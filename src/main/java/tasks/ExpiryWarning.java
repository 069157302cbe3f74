package tasks;

import android.util.Log;

import java.util.Date;

import license.License;

/**
 * Posted by a {@link License} that expires soon: warns in the log, {@code times} lines.
 */
public final class ExpiryWarning implements Runnable {
    public final License license;
    public final long expiresAt;
    public final int times;

    public ExpiryWarning(License license, long expiresAt, int times) {
        this.license = license;
        this.expiresAt = expiresAt;
        this.times = times;
    }

    @Override
    public void run() {
        for (int i = 0; i < times; i++) {
            Log.w("License", "Your license expires on " + new Date(expiresAt * 1000L) + ".");
        }
    }
}
