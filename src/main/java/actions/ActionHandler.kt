package actions

/** The editor screen's close handler (EngineScreen's onClose: the value to close with), as its content takes it. */
typealias ActionHandler = (Any?) -> Unit
