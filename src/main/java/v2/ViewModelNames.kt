package v2

// Binding (README, "Library names"): lifecycle-viewmodel's factory names under the obfuscated
// package v2: e_2 a ViewModelInitializer, a_2.b the empty CreationExtras (c_2, the
// InitializerViewModelFactory, is Kotlin-internal: v2/c_2.java).

typealias e_2<T> = androidx.lifecycle.viewmodel.ViewModelInitializer<T>

object a_2 {
    @JvmField
    val b: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
