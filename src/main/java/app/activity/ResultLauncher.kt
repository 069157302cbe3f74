package app.activity

/** The content pick's launcher (GetContent: the input is the mime type). */
typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<String>
