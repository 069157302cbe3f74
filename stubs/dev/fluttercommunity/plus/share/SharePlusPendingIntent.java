// Stand-in for share_plus's SharePlusPendingIntent (the plugin's Android part is not served): the
// receiver that the share sheet tells which app was chosen; it keeps the last choice.
package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class SharePlusPendingIntent extends BroadcastReceiver {
    /** The chosen app's component, flattened; "" until a choice is reported. */
    public static String result = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        result = chosen == null ? "" : chosen.flattenToString();
    }
}
