package app.settings

/**
 * A delegated setting under the name that the compiled form gives its delegate field (`G0`, ...),
 * for the Java config classes: reads (`getValue`, `b`) and writes (`e`) go through the property
 * itself, so its delegate's locks and change events apply; the property reference that the
 * compiled form passes along is not needed.
 */
class DelegateAccess<T>(private val read: () -> T, private val write: ((T) -> Unit)? = null) {
    fun getValue(thisRef: Any?, property: Any?): T = read()

    fun b(thisRef: Any?, property: Any?): T = read()

    /** Writes the property; a read-only one (no [write]) refuses. */
    fun e(thisRef: Any?, property: Any?, value: T) = checkNotNull(write) { "read-only setting" }(value)
}
