package engine

/** The dispatcher that the setting, cursor and event calls hand their callbacks (forResult, forEvents). */
typealias NativeCallbacks = app.engine.CallbackDispatcher
