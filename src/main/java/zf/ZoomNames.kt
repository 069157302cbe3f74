package zf

import timeline.ZoomState

// The timeline's zoom under the name BranchingFunction's case 12 casts it to: AssetsUi's ruler
// hands its timeline.ZoomState to Y_2(zoomState, 12), whose body reads a() (the zoom) to pick the
// ruler's label interval.
typealias h_2 = ZoomState

fun ZoomState.a(): Float = zoom
