package I0

// Binding (README, "The Compose binding"): Compose runtime's ComposableLambda under I0.c_2 (what
// Y0.c_2.u, composableLambda, gives: a list row's slot content).
typealias c_2 = androidx.compose.runtime.internal.ComposableLambda

/** b(p1, p2, composer, changed): the lambda invoked with two parameters (app.lazy.ComposeContentLambda's kind 3). */
fun c_2.b(p1: Any?, p2: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? = invoke(p1, p2, composer, changed)
