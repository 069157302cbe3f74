/*
 * Runnable that opens FlutterVESDKActivity with a settings list and request code 29064. run builds
 * the launch parameters and stores the settings parcel in a Bundle under BUNDLE. That bundle
 * becomes the intent's SETTINGS_LIST extra. run then starts the activity through an ActivityHost
 * wrapping the activity and finally releases the settings list.
 */
package app.flutter.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.editor.actions.EditorLaunchParams;
import app.editor.actions.IntentLauncher;

import app.util3.N_2;

import host.ActivityHost;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.utils.Q_2;
import ly.img.flutter.video_editor_sdk.FlutterVESDKActivity;

import settings.EditorSettingsList;

/**
 * This runnable starts the FlutterVESDKActivity with the given settings list.
 */
public final class LaunchEditorTask extends Q_2 {

    public final Activity activity;

    public final SettingsList settingsList;

    public final Class activityClass;

    /**
     * Fixed request code handed to launch on every start.
     */
    public final int requestCode = 29064;

    public LaunchEditorTask(Activity activity, EditorSettingsList settingsList) {
        this.activity = activity;
        this.activityClass = FlutterVESDKActivity.class;
        this.settingsList = settingsList;
    }

    @Override
    public final void run() {
        IntentLauncher params = new EditorLaunchParams(activity, activityClass);

        N_2.m(settingsList, "settingsList");
        Intent intent = params.intent;
        intent.removeExtra("SETTINGS_LIST");
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settingsList);
        intent.putExtra("SETTINGS_LIST", bundle);
        
        params.launch(new ActivityHost(this.activity), requestCode, new String[0]);

        // release runs only after launch returns, and it is never reached if launch throws.
        settingsList.release();
    }
}
