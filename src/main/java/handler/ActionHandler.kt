package handler

/** A Flutter API call's result callback (app.callback.ActionHandler). */
typealias ActionHandler = app.callback.ActionHandler
