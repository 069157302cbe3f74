package base

import results.ResultSupport

/** Binding (README, "Runtime names"): Kotlin's Result boxed from its raw form (a value, or createFailure's failure). */
fun ResultBox(raw: Any?): Result<Any?> = runCatching { ResultSupport.throwOnFailure(raw); raw }

/** A resumed Result in the raw form that compiled suspend code reads (the value, or the failure). */
fun Result<Any?>.raw(): Any? = exceptionOrNull()?.let { ResultSupport.createFailure(it) } ?: getOrNull()
