package picker;

import android.app.Activity;

import plugin.ActivityResultListener;
import plugin.PermissionResultListener;

import progress.ProgressNotifier;

import tools.ActivityTool;

/**
 * Stand-in for the image picker's delegate (the picker plugin is not served): it works for one
 * activity with the picker's image helper and its cache, and takes that activity's results.
 */
public class PickerDelegate implements ActivityResultListener, PermissionResultListener {
  public final Activity activity;
  public final ProgressNotifier imageHelper;
  public final ActivityTool cache;

  public PickerDelegate(Activity activity, ProgressNotifier imageHelper, ActivityTool cache) {
    this.activity = activity;
    this.imageHelper = imageHelper;
    this.cache = cache;
  }
}
