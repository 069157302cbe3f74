package app.handlers

/** The handler of a control's values and events: a one-argument function. */
typealias ActionHandler = app.functions.ActionHandler
