package app.license;

import java.io.IOException;

import app.sdk.helpers.SdkUtils;
import bc.A_2;
import license.License;
import license.LicenseException;

/**
 * The licences of the photo (product 1) and video (product 2) editor. Each starts as the product's
 * empty licence until the start-up loads one; a licence is read from the text that the app gives
 * (the *LicenseData fields) or else from the app's assets, and checked by the SDK's validator.
 */
public final class LicenseManager {
    private static final LicenseManager INSTANCE = new LicenseManager();

    /** Asset of the photo editor's licence. */
    public static final String photoLicenseSource = "license";
    /** Asset of the video editor's licence. */
    public static final String videoLicenseSource = "video_license";
    /** The shared licence asset, read for the video editor when it has no licence asset of its own. */
    public static final String videoLicenseAlias = photoLicenseSource;

    /** Licence text given by the app instead of an asset; null when none was given. */
    public static String photoLicenseData;
    public static String videoLicenseData;

    public static final SdkUtils validator = new SdkUtils();

    public static final License emptyPhotoLicense = new License(1);
    public static final License emptyVideoLicense = new License(2);

    public static License photoLicense = emptyPhotoLicense;
    public static License videoLicense = emptyVideoLicense;

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads and parses a licence: the given text, else the asset named source, else the asset named
     * alias. Fails when none of them is there; the product then keeps its empty licence.
     */
    public static License loadLicense(String alias, String source, String data, License empty)
            throws LicenseException {
        String text = data;
        if (text == null) {
            text = readAsset(source);
        }
        if (text == null && alias != null) {
            text = readAsset(alias);
        }
        if (text == null) {
            throw new LicenseException("No license was found: add the license file \"" + source
                    + "\" to the app's assets.");
        }
        return new License(text);
    }

    private static String readAsset(String name) {
        try {
            return License.readAsset(name);
        } catch (IOException e) {
            return null;
        }
    }

    /** The licence loaded for a product, or null while it has its empty licence. */
    static License loadedLicense(int product) {
        License license = product == 1 ? photoLicense : videoLicense;
        License empty = product == 1 ? emptyPhotoLicense : emptyVideoLicense;
        return license == empty ? null : license;
    }

    public static ProductLicense licenseFor(int product) {
        return new ProductLicense(loadedLicense(product));
    }

    /** The licence of one product as the start-up checks it. */
    public static final class ProductLicense {
        public final License license;

        ProductLicense(License license) {
            this.license = license;
        }

        /** A loaded licence that has not expired and that the validator accepts. */
        public boolean isActive() {
            if (license == null || license.licenseExpired) {
                return false;
            }
            A_2 result = validator.validateLicense(license);
            return Boolean.TRUE.equals(result.b);
        }
    }
}
