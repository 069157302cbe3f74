/*
 * Builds License objects from JSON text, both plain and Base64-encoded, and checks what the
 * constructor reads: features, products, domains, expiry, and the payload without its signature. A
 * class-wide security manager stops a License that is collected during the run from ending the
 * test JVM through its finalizer. The json helper varies only the version, features, products and
 * expiry, so each test changes one thing against a fixed set of other fields.
 */
package license;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Permission;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    /** A collected License ends the process from its finalizer (on the "Finalizer" thread, or the
     * "Secondary finalizer" that runFinalization starts); the tests' JVM refuses that exit. */
    @BeforeClass
    public static void refuseExitFromFinalizer() {
        // The empty checkPermission lets every permission through, so installing this manager
        // limits nothing except exits made from finalizer threads.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The lower-cased match covers both "Finalizer" and "Secondary finalizer". Exits
                // from any other thread still go through.
                if (Thread.currentThread().getName().toLowerCase().contains("finalizer")) {
                    throw new SecurityException("exit from a finalizer");
                }
            }
        });
    }

    /**
     * features and products are pasted in raw with their trailing comma, so an empty string leaves
     * that key out. expiresAt goes in unquoted, so "null" gives a JSON null and a number gives a
     * time in Unix seconds.
     */
    private static String json(String version, String features, String products, String expiresAt) {
        return "{\"owner\":\"Tester\",\"domains\":[\"a.example\"],\"platform\":\"android\","
                + "\"api_token\":\"t\",\"enterprise_license\":false,\"app_identifiers\":[\"app.test\"],"
                + "\"version\":\"" + version + "\"," + features + products
                + "\"expires_at\":" + expiresAt + ",\"signature\":\"not-a-signature\"}";
    }

    @Test
    public void readsJsonIntoFeaturesProductsDomainsAndExpiry() throws Exception {
        // This is 100 seconds before now in Unix seconds, so the license reads as expired.
        long past = System.currentTimeMillis() / 1000L - 100;
        License license = new License(json("2.4", "\"features\":[\"text\",\"no-such-feature\",\"audio\"],",
                "\"products\":[\"Video_Editor\",\"other\"],", String.valueOf(past)));

        // An unknown feature name keeps its slot as null instead of being dropped, so the array is
        // as long as the JSON list.
        assertArrayEquals(new ToolFeature[]{ToolFeature.TEXT, null, ToolFeature.AUDIO}, license.features);
        // "Video_Editor" maps to nc.Products.VIDEO and the unknown "other" maps to 0, again
        // keeping one slot per entry.
        assertArrayEquals(new int[]{nc.Products.VIDEO, 0}, license.products);
        assertArrayEquals(new String[]{"a.example"}, license.domains);
        assertTrue(license.licenseExpired);
        assertTrue(license.hasFeature(ToolFeature.AUDIO));
        assertFalse(license.hasFeature(ToolFeature.BRUSH));
        // The signature entry is cut from the payload.
        assertFalse(license.payload.contains("signature"));
    }

    @Test
    public void readsBase64AndAddsImplicitFeaturesBefore24() throws Exception {
        String text = json("2.3", "\"features\":[\"brush\"],", "", "null");
        // The same kind of JSON, Base64-encoded, is accepted by the same constructor.
        License license = new License(Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

        // Version 2.3 is below 2.4, so ALLOW_CUSTOM_ASSET and WHITE_LABEL are appended after the
        // listed brush feature.
        assertArrayEquals(new ToolFeature[]{ToolFeature.BRUSH, ToolFeature.ALLOW_CUSTOM_ASSET, ToolFeature.WHITE_LABEL},
                license.features);
        // With no products entry, the array holds a single 1. An expires_at of null means the
        // license is not expired.
        assertArrayEquals(new int[]{1}, license.products);
        assertFalse(license.licenseExpired);
    }

    @Test
    public void refusesUnparsableTextAndAnswersNothingWithoutFeatures() throws Exception {
        // Cut-off JSON fails with LicenseException. So does otherwise complete JSON whose owner
        // key is renamed.
        assertThrows(LicenseException.class, () -> new License("{\"domains\":"));
        assertThrows(LicenseException.class, () -> new License(json("2.4", "", "", "null").replace("\"owner\"", "\"x\"")));

        License noFeatures = new License(json("2.0", "", "", "null"));
        assertEquals(0, noFeatures.features.length);
        // With an empty feature list on version 2.0, hasFeature throws LicenseVersionException
        // instead of answering false.
        assertThrows(LicenseVersionException.class, () -> noFeatures.hasFeature(ToolFeature.TEXT));
        assertNull(noFeatures.minimumSdkVersion);
    }
}
