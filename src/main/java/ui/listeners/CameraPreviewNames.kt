package ui.listeners

import app.filter.FilterBase
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.ui.widgets.ExpandableView

// Binding (README, "Library names"): the camera screen's members under the names that its
// filter-panel toggle (CheckedChangeListener) calls: g1 the expandable view, Q() the filter settings
// and their D() the chosen filter, T(show) the slider's visibility, a CameraState's c(event, sync)
// its dispatchEvent (P(), the screen's CameraState, is app.adapters').

val CameraPreviewActivity.g1: ExpandableView? get() = expandableView

fun CameraPreviewActivity.Q(): FilterSettings = filterSettings

fun FilterSettings.D(): FilterBase = filter

fun CameraPreviewActivity.T(show: Boolean) = animateSliderVisibility(show)

fun CameraState.c(event: String, sync: Boolean) = dispatchEvent(event, sync)
