package callbacks

/** The editor bridge's queries wait for their native callback through CallbackAwaiter. */
typealias EditorBridge = app.imaging.CallbackAwaiter
