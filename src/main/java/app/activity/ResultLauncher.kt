package app.activity

/** The content pick's launcher (GetContent: the input is the mime type). */
typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<String>

/** The permission request's launcher (app.permission: the input is the permission's name). */
typealias ActivityResultLauncher<I> = androidx.activity.result.ActivityResultLauncher<I>
