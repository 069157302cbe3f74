/*
 * The tests assert that e_2.u0 accepts a content URI under the media authority and rejects both a
 * content URI under another authority and a file URI. They also assert that e_2.k turns from false
 * to true once ACCESS_MEDIA_LOCATION is granted. setUp hands the Robolectric application to
 * AppContext before each test.
 */
package androidx.camera.extensions.internal.sessionprocessor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;

import license.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JPEG saver keeps a MediaStore source's GPS tags only with the media-location permission. */
@RunWith(RobolectricTestRunner.class)
public class MediaLocationTest {
    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void onlyMediaStoreUrisAreMediaUris() {
        assertTrue(e_2.u0(Uri.parse("content://media/external/images/media/12")));
        assertFalse(e_2.u0(Uri.parse("content://com.example.files/images/12")));
        assertFalse(e_2.u0(Uri.parse("file:///sdcard/DCIM/a.jpg")));
    }

    @Test
    public void mediaLocationNeedsThePermission() {
        assertFalse(e_2.k());
        // The permission is granted on the Robolectric application, the same object setUp passed
        // to AppContext.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        assertTrue(e_2.k());
    }
}
