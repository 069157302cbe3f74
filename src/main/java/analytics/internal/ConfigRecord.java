package analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.lifecycle.ParcelUtils;

import common.Preconditions;
import creators.ParcelCreator;
import parcel.ParcelableBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Field ids written in writeToParcel are what a reader matches on, so each id must stay tied to
 * its field.
 */
public final class ConfigRecord extends ParcelableBase {
    public static final Parcelable.Creator<ConfigRecord> CREATOR = new ParcelCreator(16);
    public final long appCreationTime;
    public final String appInstanceId;
    public final String appLabel;
    public final String appRegion;
    public final String appSource;
    public final String appStoreId;
    public final long appVersion;
    public final String appPlatform;
    public final boolean consentEnabled;
    public final String configVersion;
    public final String gpsId;
    public final String packageName;
    public final boolean useService;
    public final List eventsList;
    public final long firebaseVersion;
    public final boolean dataCollectionEnabled;
    public final boolean adsEnabled;
    public final long initTimestamp;
    public final long appTimestamp;
    public final String token;
    public final String appName;
    public final int firstOpenCount;
    public final String packageId;
    public final Boolean experimentDisabled;
    public final long buildVersion;
    public final boolean analyticsEnabled;
    public final int configTimestamp;
    public final String sampleTag;
    public final long sessionTimestamp;
    public final int packageTier;
    public final long lastEventTime;
    public final String eventTag;

    /**
     * This constructor checks packageName, stores an empty appInstanceId as null, and always sets
     * initTimestamp to 0 and gpsId to null.
     */
    public ConfigRecord(String packageName, String appInstanceId, String packageId, long appVersion, String appSource,
            long appCreationTime, long buildVersion, String appName, boolean dataCollectionEnabled, boolean adsEnabled,
            String configVersion, long firebaseVersion, int packageTier, boolean analyticsEnabled, boolean useService,
            String appLabel, Boolean experimentDisabled, long sessionTimestamp, List eventsList, String appPlatform,
            String appRegion, String appStoreId, boolean consentEnabled, long appTimestamp, int firstOpenCount,
            String token, int configTimestamp, long lastEventTime, String sampleTag, String eventTag) {
        // packageName must be non-empty before any field is set.
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        // An empty id is stored as null, so this field never holds an empty string.
        this.appInstanceId = TextUtils.isEmpty(appInstanceId) ? null : appInstanceId;
        this.packageId = packageId;
        this.appVersion = appVersion;
        this.appSource = appSource;
        this.appCreationTime = appCreationTime;
        this.buildVersion = buildVersion;
        this.appName = appName;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.adsEnabled = adsEnabled;
        this.configVersion = configVersion;
        this.initTimestamp = 0L;
        this.firebaseVersion = firebaseVersion;
        this.packageTier = packageTier;
        this.analyticsEnabled = analyticsEnabled;
        this.useService = useService;
        this.appLabel = appLabel;
        this.experimentDisabled = experimentDisabled;
        this.sessionTimestamp = sessionTimestamp;
        this.eventsList = eventsList;
        this.gpsId = null;
        this.appPlatform = appPlatform;
        this.appRegion = appRegion;
        this.appStoreId = appStoreId;
        this.consentEnabled = consentEnabled;
        this.appTimestamp = appTimestamp;
        this.firstOpenCount = firstOpenCount;
        this.token = token;
        this.configTimestamp = configTimestamp;
        this.lastEventTime = lastEventTime;
        this.sampleTag = sampleTag;
        this.eventTag = eventTag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the start position that finishObject needs, and every field write
        // must sit between the two calls.
        int headerStart = ParcelUtils.beginObject(20293, parcel);
        // Ids 1, 17, 20 and 33 are never written. Ids, not write order, identify fields, so never
        // renumber or reuse one.
        ParcelUtils.writeString(parcel, 2, this.packageName, false);
        ParcelUtils.writeString(parcel, 3, this.appInstanceId, false);
        ParcelUtils.writeString(parcel, 4, this.packageId, false);
        ParcelUtils.writeString(parcel, 5, this.appSource, false);
        // Fixed-size fields carry a header giving the payload size in bytes: 8 before each long, 4
        // before each int.
        ParcelUtils.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.appCreationTime);
        ParcelUtils.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.buildVersion);
        ParcelUtils.writeString(parcel, 8, this.appName, false);
        ParcelUtils.writeHeader(parcel, 9, 4);
        // Booleans are written as int 1 or 0 under a 4-byte header.
        parcel.writeInt(this.dataCollectionEnabled ? 1 : 0);
        ParcelUtils.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.adsEnabled ? 1 : 0);
        ParcelUtils.writeHeader(parcel, 11, 8);
        // appVersion uses id 11 though it is declared earlier; keep the id, not the position.
        parcel.writeLong(this.appVersion);
        ParcelUtils.writeString(parcel, 12, this.configVersion, false);
        ParcelUtils.writeHeader(parcel, 13, 8);
        parcel.writeLong(this.initTimestamp);
        ParcelUtils.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.firebaseVersion);
        ParcelUtils.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.packageTier);
        ParcelUtils.writeHeader(parcel, 16, 4);
        parcel.writeInt(this.analyticsEnabled ? 1 : 0);
        ParcelUtils.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.useService ? 1 : 0);
        ParcelUtils.writeString(parcel, 19, this.appLabel, false);
        // experimentDisabled is a boxed Boolean, so null remains distinct from false.
        ParcelUtils.writeBooleanObject(parcel, 21, this.experimentDisabled);
        ParcelUtils.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.sessionTimestamp);
        // eventsList is a raw List written as strings, so its elements must be Strings.
        ParcelUtils.writeStringList(parcel, 23, this.eventsList);
        ParcelUtils.writeString(parcel, 24, this.gpsId, false);
        ParcelUtils.writeString(parcel, 25, this.appPlatform, false);
        ParcelUtils.writeString(parcel, 26, this.appRegion, false);
        ParcelUtils.writeString(parcel, 27, this.appStoreId, false);
        ParcelUtils.writeHeader(parcel, 28, 4);
        parcel.writeInt(this.consentEnabled ? 1 : 0);
        ParcelUtils.writeHeader(parcel, 29, 8);
        parcel.writeLong(this.appTimestamp);
        ParcelUtils.writeHeader(parcel, 30, 4);
        parcel.writeInt(this.firstOpenCount);
        ParcelUtils.writeString(parcel, 31, this.token, false);
        ParcelUtils.writeHeader(parcel, 32, 4);
        parcel.writeInt(this.configTimestamp);
        ParcelUtils.writeHeader(parcel, 34, 8);
        parcel.writeLong(this.lastEventTime);
        ParcelUtils.writeString(parcel, 35, this.sampleTag, false);
        ParcelUtils.writeString(parcel, 36, this.eventTag, false);
        ParcelUtils.finishObject(headerStart, parcel);
    }

    /**
     * Sets every field exactly as given, without checks or normalization. The parameter order
     * differs from the other constructor: appVersion follows adsEnabled, and initTimestamp and
     * gpsId are parameters here.
     */
    public ConfigRecord(String packageName, String appInstanceId, String packageId, String appSource,
            long appCreationTime, long buildVersion, String appName, boolean dataCollectionEnabled, boolean adsEnabled,
            long appVersion, String configVersion, long initTimestamp, long firebaseVersion, int packageTier,
            boolean analyticsEnabled, boolean useService, String appLabel, Boolean experimentDisabled,
            long sessionTimestamp, ArrayList eventsList, String gpsId, String appPlatform, String appRegion,
            String appStoreId, boolean consentEnabled, long appTimestamp, int firstOpenCount, String token,
            int configTimestamp, long lastEventTime, String sampleTag, String eventTag) {
        this.packageName = packageName;
        this.appInstanceId = appInstanceId;
        this.packageId = packageId;
        this.appVersion = appVersion;
        this.appSource = appSource;
        this.appCreationTime = appCreationTime;
        this.buildVersion = buildVersion;
        this.appName = appName;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.adsEnabled = adsEnabled;
        this.configVersion = configVersion;
        this.initTimestamp = initTimestamp;
        this.firebaseVersion = firebaseVersion;
        this.packageTier = packageTier;
        this.analyticsEnabled = analyticsEnabled;
        this.useService = useService;
        this.appLabel = appLabel;
        this.experimentDisabled = experimentDisabled;
        this.sessionTimestamp = sessionTimestamp;
        this.eventsList = eventsList;
        this.gpsId = gpsId;
        this.appPlatform = appPlatform;
        this.appRegion = appRegion;
        this.appStoreId = appStoreId;
        this.consentEnabled = consentEnabled;
        this.appTimestamp = appTimestamp;
        this.firstOpenCount = firstOpenCount;
        this.token = token;
        this.configTimestamp = configTimestamp;
        this.lastEventTime = lastEventTime;
        this.sampleTag = sampleTag;
        this.eventTag = eventTag;
    }
}
