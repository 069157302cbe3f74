package license;

import android.app.Application;
import android.content.Context;

/**
 * The application that the SDK runs in, set once by {@link #init} when the app starts.
 */
public final class AppContext {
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

    public static Context getContext() {
        return getApplication();
    }
}
