package app.payload

/** What an event carries to its handler: any value (the handler gets it with the event). */
typealias EventPayload = Any
