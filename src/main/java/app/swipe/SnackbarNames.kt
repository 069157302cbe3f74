package app.swipe

// Binding (parts 16, 17): material3's SnackbarHostState under the root content's name.

typealias Q1_2 = androidx.compose.material3.SnackbarHostState
