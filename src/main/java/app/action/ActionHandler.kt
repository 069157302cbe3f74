package app.action

/** A one-argument handler (the exporters' result callback): app.functions.ActionHandler. */
typealias ActionHandler = app.functions.ActionHandler
