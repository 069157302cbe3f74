package app.license;

import android.content.Context;

import license.License;

/**
 * The SDK's start-up state: the context it was started with, whether it was started, its version
 * name, and which products its loaded licences unlock.
 */
public final class SdkState {
    public static Context context;
    public static boolean initialized;
    public static String versionName;

    private SdkState() {
    }

    /**
     * Whether a product (1 photo, 2 video) is unlocked: a licence file of its own was loaded for it
     * and has not expired. The start-up compares this with the validated licence of the product.
     */
    public static boolean isEnabled(int product) {
        License license = LicenseManager.loadedLicense(product);
        return license != null && !license.licenseExpired;
    }
}
