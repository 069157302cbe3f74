// Stand-in for share_plus's pending-intent flags (the plugin's Android part is not served): the
// chooser's broadcast must be mutable from Android 12 on, so that the chosen app can be filled in.
package sharing;

import android.app.PendingIntent;
import android.os.Build;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0<Integer> {
    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    private DefaultSupplier() {
    }

    @Override
    public Integer invoke() {
        return Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
