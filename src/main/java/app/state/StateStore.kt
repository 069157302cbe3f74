package app.state

/** The controller's store of saved editor state (EditorController.stateStore); nothing reads it yet. */
class StateStore
