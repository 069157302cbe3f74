package app.collections

// Binding: Kotlin stdlib's abstract collection and map, whose toString names themselves
// "(this Collection)" / "(this Map)".

typealias CollectionWrapper = kotlin.collections.AbstractCollection<*>

typealias MapWrapper = kotlin.collections.AbstractMap<*, *>
