/*
 * Returns one activity-scoped object chosen by kind. Kind 0 gives a saved-state view model factory
 * built from the activity's application and its intent extras. Kind 1 calls reportFullyDrawn. Kind
 * 2 gives a DrawnReporter. Any other kind gives an EditAction future, which from API 33 on is also
 * attached as an observer to the activity's registry.
 */
package activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.activity.ComponentActivity

class ActivityInitializer(val activity: ComponentActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> SavedStateViewModelFactory(
                this.activity.application,
                this.activity,
                this.activity.intent?.extras
            )

            1 -> this.activity.reportFullyDrawn()
            // The wrapped kind-1 initializer is what calls reportFullyDrawn when the reporter runs
            // it on the activity's executor.
            2 -> DrawnReporter(this.activity.executor, ActivityInitializer(this.activity, 1))
            else -> {
                val future = EditAction(ActivityTask(this.activity, 1))
                // Below API 33 the future is returned without an observer being registered.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The observer has to be registered on the main thread.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(MainThreadTask(0, this.activity, future))
                    } else {
                        this.activity.registry.addObserver(DispatcherObserver(0, future, this.activity))
                    }
                }
                future
            }
        }
    }
}
