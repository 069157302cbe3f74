package app.phase

/**
 * The value of a [SetupInitBlock] before its setup has run.
 */
object EditAction
