package functions

/** Binding: a three-argument function (kotlin's Function3) as the library's compiled lambdas are typed. */
typealias Callback3 = (Any?, Any?, Any?) -> Any?
