package app.lambda

/** The holder that DefaultFactory's third kind makes anew on each call; no file reads a member of it. */
class NewStateHolder
