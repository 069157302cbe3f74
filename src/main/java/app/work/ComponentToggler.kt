/*
 * Enables or disables an app component class through WorkManager's PackageManagerHelper, as one
 * static entry point.
 */
package app.work

import android.content.Context
import androidx.work.impl.utils.PackageManagerHelper

/** Binding: WorkManager's component switch (PackageManagerHelper.setComponentEnabled). */
object ComponentToggler {
    @JvmStatic
    fun setEnabled(context: Context, component: Class<*>, enabled: Boolean) =
        PackageManagerHelper.setComponentEnabled(context, component, enabled)
}
