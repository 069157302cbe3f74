package app.editor.engine

import android.graphics.Bitmap
import android.os.Build
import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

// Library names (README, "Library names"): drawableToBitmap and computeSizedImageScale are Coil's
// drawable conversion (coil-base, served); toPx and isHardware are the two helpers that the
// conversion uses and Coil keeps private.

/** A side in pixels; an undefined side is the largest (FIT) or smallest (FILL) value, as Coil reads it. */
internal fun toPx(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
    when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}

/** Whether the config is HARDWARE, which only exists from API 26. */
internal val Bitmap.Config.isHardware: Boolean
    get() = Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE
