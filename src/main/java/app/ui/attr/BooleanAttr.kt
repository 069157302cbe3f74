/*
 * Resolves a theme attribute into a Boolean after the base class's own resource step, and exposes
 * the value through getValue and setValue. An unresolved attribute returns early and a TYPE_NULL
 * one keeps the current value.
 */
package app.ui.attr

import android.util.TypedValue
import app.activity.ActivityResult
import app.activity.resolveAttribute
import kotlin.reflect.KProperty1 as CallableMember

internal class BooleanAttr(attr: Int) : ResourceAttr<Boolean>(attr) {
    override fun applyResource(activity: ActivityResult) {
        super.applyResource(activity)
        var value = this.value as Boolean
        val typedValue = activity.resolveAttribute(attrId) ?: return
        // 16..31 covers TypedValue's integer types, so any of them maps nonzero data to true and
        // zero to false, while any other type throws.
        when (typedValue.type) {
            TypedValue.TYPE_NULL -> {
            }
            in 16..31 -> value = typedValue.data != 0
            else -> throw RuntimeException("Type mismatch")
        }
        this.value = value
    }

    fun getValue(property: CallableMember<*, *>): Boolean {
        return value as Boolean
    }

    fun setValue(property: CallableMember<*, *>, value: Boolean) {
        this.value = value
    }
}
