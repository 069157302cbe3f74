package sdk;

/**
 * The Android API level that the code runs on, or null off Android.
 */
public final class SdkVersion {
    public static final Integer apiLevel = read();

    private SdkVersion() {
    }

    private static Integer read() {
        try {
            Object level = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return level instanceof Integer ? (Integer) level : null;
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
