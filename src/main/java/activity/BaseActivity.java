package activity;

import androidx.activity.ComponentActivity;

/** Binding (README, "The Compose binding"): the Java activities' BaseActivity is AndroidX's ComponentActivity. */
public class BaseActivity extends ComponentActivity {
}
