// Stand-in for Coil's internal Bitmap.Config extension (coil.util, internal to coil-base), for
// ImageTask's decoder: whether a bitmap config is the hardware one.
package common

import android.graphics.Bitmap
import android.os.Build

object Extensions {
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
