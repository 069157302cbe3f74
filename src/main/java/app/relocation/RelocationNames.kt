package app.relocation

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

// Binding (README, "The Compose binding"): foundation's BringIntoViewRequester; save(rect) is
// bringIntoView(rect) (null: the whole item).

typealias StateSaver = BringIntoViewRequester

suspend fun BringIntoViewRequester.save(rect: Rect?) = bringIntoView(rect)
