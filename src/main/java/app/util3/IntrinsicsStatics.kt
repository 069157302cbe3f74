@file:JvmName("Intrinsics")

package app.util3

// Kotlin's runtime checks under the class name app.util3.Intrinsics for the Java callers that
// import it (Kotlin callers reach the typealias of kotlin.jvm.internal.Intrinsics).

fun areEqual(first: Any?, second: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(first, second)

fun checkNotNullParameter(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
