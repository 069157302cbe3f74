/*
 * Checks that a ConfigRecord written to a Parcel and read back through its CREATOR keeps every
 * constructor argument. roundTrip writes one record, rewinds and reads it back. The single test
 * builds a record with a distinct value in each field, then compares the fields in groups by type:
 * strings, longs, ints, booleans and the event list.
 */
package analytics.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigRecordTest {

    private static ConfigRecord roundTrip(ConfigRecord record) {
        Parcel parcel = Parcel.obtain();
        try {
            record.writeToParcel(parcel, 0);
            // Writing leaves the data position at the end of what was written; without rewinding
            // to 0 the creator would start reading past the record.
            parcel.setDataPosition(0);
            return ConfigRecord.CREATOR.createFromParcel(parcel);
        } finally {
            // The parcel goes back to the pool in finally, so this also happens when writing or
            // reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void everyFieldComesBackThroughTheCreator() {
        // The numbers and strings are all different, so a value read into the wrong field of the
        // same type fails the comparison below. The event list is passed as a mutable ArrayList of
        // two strings.
        ConfigRecord read = roundTrip(new ConfigRecord("app.pkg", "instance", "pkg-id", "source", 1L, 2L,
                "name", true, false, 3L, "cfg", 4L, 5L, 6, true, true, "label", Boolean.FALSE, 7L,
                new java.util.ArrayList<>(Arrays.asList("e1", "e2")), "gps", "android", "eu", "store", true,
                8L, 9, "token", 10, 11L, "sample", "event"));

        assertEquals(Arrays.asList("app.pkg", "instance", "pkg-id", "source", "name", "cfg", "label", "gps",
                "android", "eu", "store", "token", "sample", "event"), Arrays.asList(read.packageName,
                read.appInstanceId, read.packageId, read.appSource, read.appName, read.configVersion,
                read.appLabel, read.gpsId, read.appPlatform, read.appRegion, read.appStoreId, read.token,
                read.sampleTag, read.eventTag));
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L, 7L, 8L, 11L), Arrays.asList(read.appCreationTime,
                read.buildVersion, read.appVersion, read.initTimestamp, read.firebaseVersion,
                read.sessionTimestamp, read.appTimestamp, read.lastEventTime));
        assertEquals(Arrays.asList(6, 9, 10), Arrays.asList(read.packageTier, read.firstOpenCount,
                read.configTimestamp));
        assertEquals(Arrays.asList(true, false, true, true, true, false), Arrays.asList(read.dataCollectionEnabled,
                read.adsEnabled, read.analyticsEnabled, read.useService, read.consentEnabled,
                read.experimentDisabled));
        // The lists are compared by content with equals, so any List type read back passes as long
        // as it holds "e1" then "e2".
        assertEquals(Arrays.asList("e1", "e2"), read.eventsList);
    }
}
