package ranges

/** A slider's value range. */
typealias ValueRange = ClosedFloatingPointRange<Float>
