package functions

/** Binding: a screen's one-argument event callback (kotlin's Function1), as app.functions.ActionHandler. */
typealias UnaryFunction = app.functions.ActionHandler
