package output

/**
 * Where an export or a camera shot is written: a temporary file, the user's uri or the gallery.
 */
enum class ResultCode {
    TEMP,
    USER_URI,
    GALLERY_URI
}
