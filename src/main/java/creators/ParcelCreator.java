/*
 * Rebuilds parcelled records for one record type fixed at construction. Only type 16 is handled,
 * read as a ConfigRecord; both creator methods throw IllegalStateException for any other type.
 * Reading follows the SafeParcelReader layout. An object header gives the record's end position.
 * Then each field header carries an id that picks which local to fill, until the end is reached.
 * Fields missing from the parcel keep their defaults, and all the values go to ConfigRecord's
 * constructor in one call.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import analytics.internal.ConfigRecord;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * One creator for the measurement's safe-parcelable records, chosen by type. Type 16 reads a
 * ConfigRecord by the field ids that its writeToParcel writes.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * The type is checked on each call rather than in the constructor, so an unsupported type
     * fails only when it is used.
     */
    private final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (type != 16) {
            throw new IllegalStateException("Unknown parcelable type " + type);
        }
        return readConfigRecord(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        if (type != 16) {
            throw new IllegalStateException("Unknown parcelable type " + type);
        }
        // The array is typed ConfigRecord[], so callers can cast the result to the record array
        // type.
        return new ConfigRecord[size];
    }

    private static ConfigRecord readConfigRecord(Parcel parcel) {
        // validateObjectHeader reads the record's header and returns the parcel position where
        // this record's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These are the defaults for fields the parcel leaves out: null for strings, the list and
        // the boxed Boolean, 0 for numbers and false for flags.
        String packageName = null, appInstanceId = null, packageId = null, appSource = null, appName = null;
        String configVersion = null, appLabel = null, gpsId = null, appPlatform = null, appRegion = null;
        String appStoreId = null, token = null, sampleTag = null, eventTag = null;
        long appCreationTime = 0, buildVersion = 0, appVersion = 0, initTimestamp = 0, firebaseVersion = 0;
        long sessionTimestamp = 0, appTimestamp = 0, lastEventTime = 0;
        boolean dataCollectionEnabled = false, adsEnabled = false, analyticsEnabled = false, useService = false;
        boolean consentEnabled = false;
        int packageTier = 0, firstOpenCount = 0, configTimestamp = 0;
        // A boxed Boolean lets an absent field 21 stay null, which differs from false.
        Boolean experimentDisabled = null;
        ArrayList<String> eventsList = null;
        // Fields may arrive in any order; the loop stops once the read position reaches end.
        while (parcel.dataPosition() < end) {
            // Each header packs a field id with the field's size, and the typed readers use it to
            // consume exactly that field.
            int header = SafeParcelReader.readHeader(parcel);
            // Ids with no case here, such as 17, 20 and 33, fall to default and are skipped by
            // their size, so a record with extra fields still reads.
            switch (SafeParcelReader.getFieldId(header)) {
                // If an id repeats, the later value overwrites the earlier one.
                case 2: packageName = SafeParcelReader.createString(parcel, header); break;
                case 3: appInstanceId = SafeParcelReader.createString(parcel, header); break;
                case 4: packageId = SafeParcelReader.createString(parcel, header); break;
                case 5: appSource = SafeParcelReader.createString(parcel, header); break;
                case 6: appCreationTime = SafeParcelReader.readLong(parcel, header); break;
                case 7: buildVersion = SafeParcelReader.readLong(parcel, header); break;
                case 8: appName = SafeParcelReader.createString(parcel, header); break;
                case 9: dataCollectionEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 10: adsEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 11: appVersion = SafeParcelReader.readLong(parcel, header); break;
                case 12: configVersion = SafeParcelReader.createString(parcel, header); break;
                case 13: initTimestamp = SafeParcelReader.readLong(parcel, header); break;
                case 14: firebaseVersion = SafeParcelReader.readLong(parcel, header); break;
                case 15: packageTier = SafeParcelReader.readInt(parcel, header); break;
                case 16: analyticsEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 18: useService = SafeParcelReader.readBoolean(parcel, header); break;
                case 19: appLabel = SafeParcelReader.createString(parcel, header); break;
                case 21: experimentDisabled = SafeParcelReader.readBooleanObject(parcel, header); break;
                case 22: sessionTimestamp = SafeParcelReader.readLong(parcel, header); break;
                case 23: eventsList = SafeParcelReader.createStringList(parcel, header); break;
                case 24: gpsId = SafeParcelReader.createString(parcel, header); break;
                case 25: appPlatform = SafeParcelReader.createString(parcel, header); break;
                case 26: appRegion = SafeParcelReader.createString(parcel, header); break;
                case 27: appStoreId = SafeParcelReader.createString(parcel, header); break;
                case 28: consentEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 29: appTimestamp = SafeParcelReader.readLong(parcel, header); break;
                case 30: firstOpenCount = SafeParcelReader.readInt(parcel, header); break;
                case 31: token = SafeParcelReader.createString(parcel, header); break;
                case 32: configTimestamp = SafeParcelReader.readInt(parcel, header); break;
                case 34: lastEventTime = SafeParcelReader.readLong(parcel, header); break;
                case 35: sampleTag = SafeParcelReader.createString(parcel, header); break;
                case 36: eventTag = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // ensureAtEnd checks that reading stopped exactly at end and throws otherwise.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match ConfigRecord's constructor. Field ids are not carried
        // over, so reordering these locals would swap fields of the same type without any error.
        return new ConfigRecord(packageName, appInstanceId, packageId, appSource, appCreationTime, buildVersion,
                appName, dataCollectionEnabled, adsEnabled, appVersion, configVersion, initTimestamp, firebaseVersion,
                packageTier, analyticsEnabled, useService, appLabel, experimentDisabled, sessionTimestamp, eventsList,
                gpsId, appPlatform, appRegion, appStoreId, consentEnabled, appTimestamp, firstOpenCount, token,
                configTimestamp, lastEventTime, sampleTag, eventTag);
    }
}
