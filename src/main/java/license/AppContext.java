package license;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * The application that the SDK runs in, set once by {@link #init} when the app starts.
 */
public final class AppContext {
    private static final String SDK_VERSION = "1.0.0";
    private static Application application;

    private AppContext() {
    }

    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
    }

    public static Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("AppContext.init was not called");
        }
        return application;
    }

    /** The SDK's version name, which a licence's minimum SDK version is checked against. */
    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /** The application context (getContext under the giphy holder's name). */
    public static Context get() {
        return getContext();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Resources getResources() {
        return getApplication().getResources();
    }

    public static Resources getAppResources() {
        return getApplication().getResources();
    }

    public static Resources getAppResource() {
        return getAppResources();
    }
}
