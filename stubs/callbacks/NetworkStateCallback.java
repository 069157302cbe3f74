package callbacks;

import android.net.ConnectivityManager;

/**
 * Stand-in for the document store's default-network callback (the document store's library is not
 * served): registered with the connectivity manager, it reports nothing here.
 */
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
}
