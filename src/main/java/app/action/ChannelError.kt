package app.action

/** A Flutter API call's error (InteractWith). */
typealias ChannelError = InteractWith
