package app.ranges

// Binding: kotlin-stdlib's float range (a slider's value range: ContentWrapper).
typealias FloatRange2 = ClosedFloatingPointRange<Float>
