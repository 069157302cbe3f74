package app.files

/** The state of a file load that ended with an error. */
class LoadError(val error: Throwable)
