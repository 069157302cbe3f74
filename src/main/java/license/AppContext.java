package license;

import android.content.Context;
import android.content.res.Resources;

/**
 * The application context that the editor's code reaches from everywhere; set once at start
 * (see the asset initializer, which sets {@link #context} when it is still null).
 */
public final class AppContext {
    public static Context context;

    private AppContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static Resources getAppResources() {
        return context.getResources();
    }
}
