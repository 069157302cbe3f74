package functions

/** Binding (README, "Runtime names"): the crop ruler's and item lists' one-argument callbacks, app.functions.ActionHandler. */
typealias ActionHandler = app.functions.ActionHandler
