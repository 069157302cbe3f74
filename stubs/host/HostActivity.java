package host;

import android.app.Activity;

/** Stand-in for the Flutter host's activity (Flutter's embedding is not served): the activity that plugins attach to. */
public class HostActivity extends Activity {
}
