package ly.img.android;

import android.content.Context;

import app.license.SdkState;
import license.AppContext;

/**
 * The SDK's start-up hook, which the editor's start-up finds and runs by reflection: it hands the
 * SDK's context on to the licence code, which reads licence files and the app's package through it.
 */
public final class PESDKInit {
    public static final String VERSION_NAME = AppContext.getSdkVersion();

    private PESDKInit() {
    }

    static void init() {
        Context context = SdkState.context;
        if (context != null) {
            AppContext.init(context);
        }
    }
}
