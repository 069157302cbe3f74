package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for Firebase measurement's bundle callback (the library is not served): what receives a
 * request's answer.
 */
public interface zzdo {
    void zza(Bundle bundle) throws RemoteException;
}
