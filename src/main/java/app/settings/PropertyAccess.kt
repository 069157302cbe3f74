package app.settings

import kotlin.reflect.KMutableProperty1

/**
 * A delegated setting under the name that the compiled form gives its delegate field
 * (`sizeValueDelegate`, ...), for the Java layers: reads (`getValue`) and writes (`setValue`) go
 * through the property on the settings object that the caller hands in, so its delegate's locks and
 * change events apply; the property reference that the compiled form passes along is not needed.
 */
class PropertyAccess<R, T>(private val target: KMutableProperty1<R, T>) {
    @Suppress("UNCHECKED_CAST")
    fun getValue(thisRef: Any?, property: Any?): T = target.get(thisRef as R)

    @Suppress("UNCHECKED_CAST")
    fun setValue(thisRef: Any?, property: Any?, value: T) = target.set(thisRef as R, value)
}
