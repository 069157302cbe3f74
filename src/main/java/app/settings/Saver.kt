package app.settings

/**
 * An object that works on the state of a running editor (a layer, an operation, a saver, an audio
 * reader): it holds the state handler it reads its settings from, and can be bound to another one.
 */
interface Saver {
    var stateHandler: StateHandler
}
