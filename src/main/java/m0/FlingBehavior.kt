package m0

// Binding (part 30, README, "The Compose binding"): foundation's FlingBehavior under the obfuscated
// name m0.c0_2.

typealias c0_2 = androidx.compose.foundation.gestures.FlingBehavior

// foundation's scroll Orientation under the obfuscated name m0.j0_2 (app.util2.CoreUtils' scrollbar).
typealias j0_2 = androidx.compose.foundation.gestures.Orientation
