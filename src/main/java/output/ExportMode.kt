package output

/**
 * Whether an export runs always or only when the editor holds changes.
 */
enum class ExportMode {
    EXPORT_ALWAYS,
    EXPORT_IF_NECESSARY
}
