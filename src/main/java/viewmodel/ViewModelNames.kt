package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

// Binding (README, "Library names"): lifecycle-viewmodel's initializer factory, its initializers and the
// empty creation extras, under the asset library's names.

typealias InitializerViewModelFactory = androidx.lifecycle.viewmodel.InitializerViewModelFactory

typealias ViewModelInitializer = androidx.lifecycle.viewmodel.ViewModelInitializer<*>

/** An initializer of the view model class, built by the given block from the creation extras. */
@Suppress("UNCHECKED_CAST")
fun ViewModelInitializer(clazz: Class<*>, initializer: Function1<*, *>): androidx.lifecycle.viewmodel.ViewModelInitializer<*> =
    androidx.lifecycle.viewmodel.ViewModelInitializer(clazz as Class<ViewModel>, initializer as (CreationExtras) -> ViewModel)

typealias EmptyExtras = CreationExtras.Empty

/** CreationExtras.Empty as the compiled calls read it (EmptyExtras.INSTANCE). */
val CreationExtras.Empty.INSTANCE: CreationExtras
    get() = this
