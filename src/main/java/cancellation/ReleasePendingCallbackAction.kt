package cancellation

/** The camera calls release a cancelled call's native callback as the other engine calls do. */
internal typealias ReleasePendingCallbackAction = engine.nativecalls.ReleaseCallbackHandler4
