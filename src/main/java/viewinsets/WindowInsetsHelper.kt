package viewinsets

/** The camera screen's name for androidx.core's ViewCompat (its window insets listener). */
typealias WindowInsetsHelper = androidx.core.view.ViewCompat
