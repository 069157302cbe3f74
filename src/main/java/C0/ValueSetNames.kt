package C0

// Binding (README, "The Compose binding"): the set of modified values that the recomposer records on
// a composition before it recomposes it (ActionFunction case 6). Compose 1.7 passes it as a Set (its
// ScatterSetWrapper) where older runtimes had an IdentityArraySet: c_2 = that set, a its size, get(i)
// its i-th value in iteration order.
typealias c_2 = Set<Any>

val c_2.a: Int get() = size

operator fun c_2.get(index: Int): Any = elementAt(index)
