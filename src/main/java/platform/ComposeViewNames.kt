package platform

/** The compose view that owns a composition (Compose UI's AndroidComposeView, internal to Kotlin callers), as a View. */
typealias ComposeView = android.view.View
