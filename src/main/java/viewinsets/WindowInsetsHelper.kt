package viewinsets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** The camera screen's window insets helper over androidx.core's ViewCompat. */
object WindowInsetsHelper {
    /** Gives [view] the insets listener; a layout without the view (null) has nothing to pad. */
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View?, listener: OnApplyWindowInsetsListener?) {
        if (view != null) ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }
}
