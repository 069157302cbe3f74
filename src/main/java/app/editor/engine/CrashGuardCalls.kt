package app.editor.engine

import app.crash.CrashGuard

/** The tensor helpers hand a failure to the crash guard under this name. */
fun CrashGuard.handle(owner: Any, throwable: Throwable) = handleThrowable(owner, throwable)
