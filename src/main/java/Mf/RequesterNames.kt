package Mf

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

// Binding (README, "The Compose binding"): foundation's BringIntoViewRequester under its obfuscated
// names: f_2 the interface, h_2 its implementation (internal to Compose: the same type here), a =
// bringIntoView.

typealias f_2 = BringIntoViewRequester

typealias h_2 = BringIntoViewRequester

suspend fun BringIntoViewRequester.a(rect: Rect?) = bringIntoView(rect)
