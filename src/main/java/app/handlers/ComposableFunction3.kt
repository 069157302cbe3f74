package app.handlers

/** Binding (README, "The Compose binding"): a composable lambda of one argument (functions.ComposableFunction3). */
typealias ComposableFunction3<P1, P2, P3, R> = functions.ComposableFunction3<P1, P2, P3, R>
