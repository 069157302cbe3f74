@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package hd

import kotlin.time.Duration

// Binding (README, "Runtime names"): kotlin.time.Duration under hd.a_2 in its compiled form, where
// a duration is its raw Long: a_2(raw) boxes one, a its raw value; on the companion c compareTo and
// j minus. c_2 is DurationUnit.

typealias a_2 = Duration

typealias c_2 = kotlin.time.DurationUnit

fun a_2(raw: Number): Any = Duration(raw.toLong())

/** A Duration boxed (a LaunchedEffect key). */
fun a_2(duration: Duration): Any = duration

val Duration.a: Long get() = rawValue

fun Duration.Companion.c(first: Long, second: Long): Int = Duration(first).compareTo(Duration(second))

fun Duration.Companion.j(first: Long, second: Long): Long = (Duration(first) - Duration(second)).rawValue
