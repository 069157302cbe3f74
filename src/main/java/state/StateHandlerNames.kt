package state

/** The error of a context without a state handler, under the giphy fragment's name. */
typealias StateHandlerNotFoundException = app.settings.StateHandler.StateHandlerException
