package contexts

import android.app.Activity
import android.content.Context
import app.text.input.TextInputOverlay

// Join: the asset library's Contexts.findActivity is the project's TextInputOverlay.findActivity
// (unwraps context wrappers down to the activity, or null).

object Contexts {
    @JvmStatic
    fun findActivity(context: Context): Activity? = TextInputOverlay.findActivity(context)
}
