package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Stand-in for the document store's Android connectivity monitor (the document store's library is
 * not served): the context and connectivity manager that its network callback or receiver is
 * registered with, and unregistered from by the runnable it keeps.
 */
public final class ConnectivityMonitor {
    public final Context context;
    public final ConnectivityManager connectivityManager;

    public ConnectivityMonitor(Context context) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
