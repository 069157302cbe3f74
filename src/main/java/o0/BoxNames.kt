package o0

// Binding (README, "The Compose binding"): foundation-layout's Box names under o0 are the ones of
// app.ui.compose4: t_2.c Box's measure policy, v_2.a the Box scope, n0_2 the size modifiers.

typealias t_2 = app.ui.compose4.t_2

typealias v_2 = app.ui.compose4.v_2

typealias n0_2 = app.ui.compose4.n0_2

// u_2 the BoxScope (app.ui.compose4.u_2; a(modifier, alignment) its align).
typealias u_2 = app.ui.compose4.u_2
