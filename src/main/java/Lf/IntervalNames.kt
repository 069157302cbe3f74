package Lf

import androidx.compose.foundation.lazy.layout.IntervalList

// Binding (README, "The Compose binding"): foundation's IntervalList.Interval under Lf.e_2, as
// app.ui5.EditorContent kind 2 finds its interval (a and c: r0's names of the same class).

typealias e_2 = IntervalList.Interval<*>
