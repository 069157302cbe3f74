package analytics.internal;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.zzdw;

import common.Preconditions;

public final class DataCollectionConfig {
    public String appIdentifier;
    public final Context appContext;
    public long creationTime;
    public String apiKey;
    public boolean enabled;
    public String projectId;
    public zzdw remoteConfig;
    public Boolean defaultEnabledFlag;
    public String storageBucket;
    public final Long installTimestamp;

    public DataCollectionConfig(Context context, zzdw dataCollectionConfig, Long startupTime) {
        // enabled starts true and stays true when no config is passed.
        this.enabled = true;
        Preconditions.checkNotNull(context);
        // Only the application context is kept; it is checked again because getApplicationContext
        // can return null.
        context = context.getApplicationContext();
        Preconditions.checkNotNull(context);
        this.appContext = context;
        this.installTimestamp = startupTime;
        // Without a config, the string fields and remoteConfig stay null and creationTime stays 0.
        if (dataCollectionConfig != null) {
            this.remoteConfig = dataCollectionConfig;
            this.appIdentifier = dataCollectionConfig.zzf;
            this.apiKey = dataCollectionConfig.zze;
            this.projectId = dataCollectionConfig.zzd;
            this.enabled = dataCollectionConfig.zzc;
            this.creationTime = dataCollectionConfig.zzb;
            this.storageBucket = dataCollectionConfig.zzh;
            BaseBundle bundle = dataCollectionConfig.zzg;
            if (bundle != null) {
                // A missing key reads as true; with no bundle, defaultEnabledFlag stays null.
                this.defaultEnabledFlag = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
