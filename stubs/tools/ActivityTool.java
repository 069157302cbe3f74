package tools;

import android.app.Activity;

/**
 * Stand-in for a library helper of the program that the image picker builds for its activity with
 * new ActivityTool(activity, kind) (the picker plugin is not served): the activity and the kind.
 */
public class ActivityTool {
  public final Activity activity;
  public final int kind;

  public ActivityTool(Activity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }
}
