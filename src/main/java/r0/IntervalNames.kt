package r0

import androidx.compose.foundation.lazy.layout.IntervalList

// Binding (README, "The Compose binding"): foundation's IntervalList.Interval under r0.f_2, as a lazy
// item's content (app.ui5.EditorContent kind 0) finds its interval: a the interval's first index, c its
// value (the interval's content: key and item).

typealias f_2 = IntervalList.Interval<*>

val IntervalList.Interval<*>.a: Int
    get() = startIndex

val IntervalList.Interval<*>.c: Any?
    get() = value
