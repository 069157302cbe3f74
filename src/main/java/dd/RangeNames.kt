package dd

// Binding (README, "Runtime names"): kotlin-stdlib's float range (a slider's value range) under dd.e_2.
typealias e_2 = ClosedFloatingPointRange<Float>

/** start..end as a float range (a slider's value range). */
fun d_2(start: Float, end: Float): ClosedFloatingPointRange<Float> = start..end
