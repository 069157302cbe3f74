package app.upload.source

/** An upload source that picks its file through an activity result: the input that the picker is launched with. */
class FileUploadSource(val input: Any?)
