package callbacks

// The files' one- and three-argument callbacks: Kotlin's function types.

typealias UnaryCallback = Function1<Any?, Any?>

typealias TernaryCallback = Function3<Any?, Any?, Any?, Any?>

/** A one-argument handler that gives a non-null value (the font panel's FontEventMapper is one). */
typealias ActionHandler = Function1<Any?, Any>

/** Composable lambdas in compiled form: a slot of (composer, changed), of (scope, composer, changed) and of four arguments. */
typealias ComposableSlot = Function2<Any?, Any?, Any?>

/** The three-argument slot returns a value (the font panel's contents and label, Lambda<Any>, return Unit or a label). */
typealias ComposableFunction3 = Function3<Any?, Any?, Any?, Any>

typealias ComposeFunction4 = Function4<Any?, Any?, Any?, Any?, Any?>

/** Second names of the one- and three-argument callbacks (app.actions2's card and timeline lambdas). */
typealias Callback1 = Function1<Any?, Any?>

typealias Callback3 = Function3<Any?, Any?, Any?, Any?>

/** The four-argument callback (app.actions2's timeline lambda: a composable slot of scope, value, composer and changed flags). */
typealias Callback4 = Function4<Any?, Any?, Any?, Any?, Any?>
