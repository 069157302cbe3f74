package app.setup

/** The options of a setup. */
interface SetupOptions
