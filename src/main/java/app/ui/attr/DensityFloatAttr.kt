package app.ui.attr

import android.util.TypedValue
import app.activity.ActivityResult
import app.activity.resolveAttribute
import kotlin.reflect.KProperty1 as CallableMember

internal class DensityFloatAttr(attr: Int) : ResourceAttr<Float>(attr) {
    override fun applyResource(activity: ActivityResult) {
        super.applyResource(activity)
        var value = this.value as Float
        val typedValue = activity.resolveAttribute(attrId) ?: return
        when (typedValue.type) {
            TypedValue.TYPE_NULL -> {
            }
            TypedValue.TYPE_FLOAT -> value = typedValue.float
            in 16..31 -> value = typedValue.data.toFloat()
            else -> throw RuntimeException("Type mismatch")
        }
        // Scaling runs for every newly resolved value, TYPE_NULL excluded, so a kept value is left
        // as it is. For example, 4 at density 2 gives 8.
        if (typedValue.type != TypedValue.TYPE_NULL) value *= activity.resources.displayMetrics.density
        this.value = value
    }

    fun getValue(property: CallableMember<*, *>): Float {
        return value as Float
    }

    fun setValue(property: CallableMember<*, *>, value: Float) {
        this.value = value
    }
}
