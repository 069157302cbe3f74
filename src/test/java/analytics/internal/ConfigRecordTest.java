package analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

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
            parcel.setDataPosition(0);
            return ConfigRecord.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void everyFieldComesBackThroughTheCreator() {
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
        assertEquals(Arrays.asList("e1", "e2"), read.eventsList);
    }

    @Test
    public void checkingConstructorRejectsAnEmptyPackageAndDropsAnEmptyIdWhichStaysUnsetAcrossTheParcel() {
        assertThrows(IllegalArgumentException.class, () -> newChecked(""));

        ConfigRecord read = roundTrip(newChecked("app.pkg"));
        assertNull(read.appInstanceId);
        assertNull(read.experimentDisabled);
        assertEquals("app.pkg", read.packageName);
    }

    private static ConfigRecord newChecked(String packageName) {
        return new ConfigRecord(packageName, "", null, 1L, null, 0L, 0L, null, false, false, null, 0L, 0, false,
                false, null, null, 0L, null, null, null, null, false, 0L, 0, null, 0, 0L, null, null);
    }
}
