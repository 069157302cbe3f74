package functions

/** Binding: a one-argument function (kotlin's Function1) as the library's callbacks are typed. */
typealias Callback1 = (Any?) -> Any?
