package app.swipe

// Binding: material3's SnackbarHostState under the root content's name.

typealias Q1_2 = androidx.compose.material3.SnackbarHostState
