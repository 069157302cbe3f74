package app.util

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Helpers that app.util2.CoreUtils shares: the system photo picker's limit and a colour ring. */
object SharedHelpers {
    /** Whether the system photo picker is there, and with it MediaStore.getPickImagesMaxLimit. */
    fun supportsPickImagesMaxLimit(): Boolean =
        Build.VERSION.SDK_INT >= 33 ||
            (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)

    /** A brush that sweeps round the colours at their stops (a closed ring when the ends match). */
    fun brushFromColorStops(stops: Array<Pair<Float, Color>>): Brush = Brush.sweepGradient(*stops)
}
