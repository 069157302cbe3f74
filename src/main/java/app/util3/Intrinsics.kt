package app.util3

/**
 * Kotlin's own runtime checks (checkNotNullParameter, areEqual, ...). Java callers import
 * kotlin.jvm.internal.Intrinsics directly.
 */
typealias Intrinsics = kotlin.jvm.internal.Intrinsics
