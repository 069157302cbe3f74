package N9

import android.content.Context
import app.util2.CoreUtils
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Told when the proxy-retention setting reached Google Play services (CoreUtils.setProxyRetention):
 * the setting is stored as "proxy_retention" in the messaging preferences, so it is not sent again.
 */
class q_2(val context: Context, val enabled: Boolean) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        CoreUtils.getMessagingPrefs(context).edit().putBoolean("proxy_retention", enabled).apply()
    }
}
