package app.context

// Binding (README, "Runtime names"): the process' application context holder under the name that
// app.handlers.MessageHandler imports, its context read as appContext.

typealias ApplicationContextHolder = appcontext.ApplicationContextHolder

val appcontext.ApplicationContextHolder.appContext: android.content.Context?
    get() = context
