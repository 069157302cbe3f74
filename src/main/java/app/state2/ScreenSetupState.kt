package app.state2

/**
 * The canvas screen's setup state, handed to its disposable (ScreenSetupHandler mode 1). No caller
 * reads a member of it.
 */
class ScreenSetupState
