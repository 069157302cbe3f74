package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

// Binding (README, "Library names"): lifecycle-viewmodel's initializer factory, its initializers and the
// empty creation extras, under the asset library's names.

/** InitializerViewModelFactory of the initializers (internal to Kotlin: built in Java). */
fun InitializerViewModelFactory(vararg initializers: androidx.lifecycle.viewmodel.ViewModelInitializer<*>): ViewModelProvider.Factory =
    ViewModelFactories.initializerFactory(*initializers)

typealias ViewModelInitializer = androidx.lifecycle.viewmodel.ViewModelInitializer<*>

/** An initializer of the view model class, built by the given block from the creation extras. */
@Suppress("UNCHECKED_CAST")
fun ViewModelInitializer(clazz: Class<*>, initializer: Function1<*, *>): androidx.lifecycle.viewmodel.ViewModelInitializer<*> =
    androidx.lifecycle.viewmodel.ViewModelInitializer(clazz as Class<ViewModel>, initializer as (CreationExtras) -> ViewModel)

typealias EmptyExtras = CreationExtras.Empty

/** CreationExtras.Empty as the compiled calls read it (EmptyExtras.INSTANCE). */
val CreationExtras.Empty.INSTANCE: CreationExtras
    get() = this
