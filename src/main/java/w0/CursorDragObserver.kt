package w0

// Binding (README, "The Compose binding"): y_2(manager, 0), a text field selection manager's
// cursor drag observer (foundation's TextDragObserver, Kotlin-internal: passed as Any).

import compat.ComposeInternals

fun y_2(manager: Any, kind: Int): Any {
    check(kind == 0) { "no observer kind $kind" }
    return ComposeInternals.cursorDragObserver(manager)
}
