package Xc

// Binding (part 30, README, "Runtime names"): Kotlin's function types under the obfuscated
// package Xc: b_2 a one-argument function, d_2 a three-argument function.

typealias b_2<P, R> = Function1<P, R>

typealias d_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
