/*
 * Activity that, once created, first initializes the platform with its Application and then
 * installs Compose content built from a CameraContent bound to this activity, so the platform
 * set-up always comes before the content.
 */
package ly.img.camera;

import app.sdk.helpers.SdkUtils;

import app.scene.assets.EngineInstance;

import app.camera.CameraContent;

import android.app.Application;
import android.os.Bundle;

import runtime.RuntimeHelpers;

import activity.BaseActivity;

import java.util.concurrent.ConcurrentHashMap;

import app.activity.ComposeViewHelper;

import app.compose.util.AppHelpers;

public class CameraActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // Android requires super.onCreate before any other activity work.
        super.onCreate(bundle);
        ConcurrentHashMap engineRegistry = EngineInstance.engineRegistry;
        Application application = getApplication();
        RuntimeHelpers.checkNotNullExpressionValue(application, "getApplication(...)");
        SdkUtils.initPlatform(application);
        ComposeViewHelper.setComposeContent(this, AppHelpers.composableLambda(new CameraContent(this, 1), true, -24756625));
    }
}
