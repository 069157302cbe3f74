package events

/** The editor screen's handler of the controller's side effects (EditorDispatchJob hands each one to it). */
typealias EventHandler = (Any?) -> Unit
