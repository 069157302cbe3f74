package app.callback

/** Called back when a setup ends. */
interface SetupCallback
