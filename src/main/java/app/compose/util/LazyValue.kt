package app.compose.util

/** The asset grid's cell modifier (app/ui4/LazyGridContent), made once when a cell first reads it. */
typealias LazyValue = Lazy<androidx.compose.ui.Modifier>
