// Stand-in for firebase-messaging's GmsRpc (package-private there, and firebase-messaging is not in the build): c the cloud-messaging Rpc it sends through.
package o;

import android.content.Context;

import com.google.android.gms.cloudmessaging.Rpc;

public final class GmsRpc {
    public final Rpc c;

    public GmsRpc(Context context) {
        this.c = new Rpc(context);
    }
}
