package sdk;

import android.os.Build;

/**
 * The Android API level that the code runs on.
 */
public final class SdkVersion {
    public static final Integer apiLevel = Build.VERSION.SDK_INT;

    private SdkVersion() {
    }
}
