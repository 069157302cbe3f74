/*
 * Resolves a theme attribute into an Int after the base class's resource step, and exposes it
 * through getValue and setValue.
 */
package app.ui.attr

import android.util.TypedValue
import app.activity.ActivityResult
import app.activity.resolveAttribute
import kotlin.reflect.KProperty1 as CallableMember
import kotlin.math.roundToInt

internal class IntAttr(attr: Int) : ResourceAttr<Int>(attr) {
    override fun applyResource(activity: ActivityResult) {
        super.applyResource(activity)
        var value = this.value as Int
        // An unresolved attribute returns here, so the value left by the base step stays in place.
        val typedValue = activity.resolveAttribute(attrId) ?: return
        when (typedValue.type) {
            TypedValue.TYPE_NULL -> {
            }
            // roundToInt rounds to the nearest Int, so 2.5 gives 3 and 2.4 gives 2.
            TypedValue.TYPE_FLOAT -> value = typedValue.float.roundToInt()
            in 16..31 -> value = typedValue.data
            else -> throw RuntimeException("Type mismatch")
        }
        this.value = value
    }

    fun getValue(property: CallableMember<*, *>): Int {
        return value as Int
    }

    fun setValue(property: CallableMember<*, *>, value: Int) {
        this.value = value
    }
}
