/*
 * Reads a theme attribute as a Float after the base class's resource step. Float data is taken
 * directly and integer types are converted, while a null type keeps the current value.
 */
package app.ui.attr

import android.util.TypedValue
import app.activity.ActivityResult
import app.activity.resolveAttribute

internal class FloatAttr(attr: Int) : ResourceAttr<Float>(attr) {
    override fun applyResource(activity: ActivityResult) {
        super.applyResource(activity)
        var value = this.value as Float
        val typedValue = activity.resolveAttribute(attrId) ?: return
        // Any type other than null, float or the integer range throws.
        when (typedValue.type) {
            TypedValue.TYPE_NULL -> {
            }
            TypedValue.TYPE_FLOAT -> value = typedValue.float
            in 16..31 -> value = typedValue.data.toFloat()
            else -> throw RuntimeException("Type mismatch")
        }
        this.value = value
    }
}
