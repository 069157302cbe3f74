package functions

/** A composable lambda of one more parameter: Kotlin's Function4 (scope, value, composer, changed flags). */
typealias ComposeFunction4<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
