package provision

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

/** Binding (README, "The Compose binding"): `local provides value`, value first as compiled callers give it. */
object Provides {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun provide(value: Any?, local: Any?): ProvidedValue<*> = (local as ProvidableCompositionLocal<Any?>) provides value
}
