package ranges

// Binding (README, "Runtime names"): a slider's float range (kotlin-stdlib's start..end), under the
// asset library's name.

typealias FloatRange = ClosedFloatingPointRange<Float>

fun FloatRange(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
