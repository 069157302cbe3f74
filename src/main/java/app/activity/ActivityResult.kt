package app.activity

import android.app.Activity
import android.util.TypedValue

/** The activity whose theme the `app.ui.attr` values are read from. */
typealias ActivityResult = Activity

/** The value of a theme attribute (references resolved), or null when the theme doesn't hold it. */
fun Activity.resolveAttribute(attr: Int): TypedValue? {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(attr, typedValue, true)) typedValue else null
}
