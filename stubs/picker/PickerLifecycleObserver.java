package picker;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Stand-in for the image picker's observer of its activity's lifecycle (the picker plugin is not
 * served): it belongs to the plugin and watches one activity.
 */
public class PickerLifecycleObserver implements DefaultLifecycleObserver {
  public final PickerApi plugin;
  public final Activity activity;

  public PickerLifecycleObserver(PickerApi plugin, Activity activity) {
    this.plugin = plugin;
    this.activity = activity;
  }
}
