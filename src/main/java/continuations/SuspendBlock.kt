package continuations

/** Binding (README, "Runtime names"): the compiled-form Kotlin suspend blocks' base, a suspend lambda (lambda.LambdaImpl). */
typealias SuspendBlock = lambda.LambdaImpl
