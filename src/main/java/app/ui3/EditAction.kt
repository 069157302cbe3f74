package app.ui3

/** The image card's load state (GradientCardContent): its image's loader writes it, and the error icon follows it. */
enum class EditAction {
    Loading,
    Success,
    Error,
}
