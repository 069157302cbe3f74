/*
 * Passes a caller's context and minimum version straight to the light Play services client and
 * returns its status code, through one shared instance.
 */
package app.gms;

import android.content.Context;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Binding: Play services' availability check (GoogleApiAvailabilityLight); 0 when available. */
public final class PlayServicesAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private PlayServicesAvailability() {
    }

    /**
     * An installed Play services version below minVersion gives a nonzero status, not 0.
     */
    public int checkAvailability(Context context, int minVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minVersion);
    }
}
