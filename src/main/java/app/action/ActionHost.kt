package app.action

/** The host of an action whose call has no body. */
interface ActionHost
