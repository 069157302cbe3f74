package callbacks

/** Binding: a one-argument callback (app.lambda.SwitchLambda's handlers), Kotlin's function type. */
typealias Callback = Function1<Any?, Any?>
