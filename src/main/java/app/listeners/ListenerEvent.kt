package app.listeners

// ExoPlayer's ListenerSet.Event, as common.ListenerEvent binds it.
typealias ListenerEvent = common.ListenerEvent
