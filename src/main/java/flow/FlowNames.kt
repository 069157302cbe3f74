package flow

/** Binding: kotlinx.coroutines' state flows under the asset library's names. */
typealias StateStream = kotlinx.coroutines.flow.StateFlow<*>

typealias MutableStateStream = kotlinx.coroutines.flow.MutableStateFlow<*>
