package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for Firebase measurement's start-up parameters (the library is not served). */
public class zzdw {
    public long zzb;
    public boolean zzc;
    public String zzd;
    public String zze;
    public String zzf;
    public Bundle zzg;
    public String zzh;
}
