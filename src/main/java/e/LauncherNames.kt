package e

import androidx.activity.result.ActivityResultLauncher

// The activity result launcher under the name BranchingFunction's case 11 casts it to: the launcher
// that ComposeContentLambda registers (rememberLauncherForActivityResult) is handed to
// Y_2(launcher, 11), whose body launches it with its input: m_2 the launcher, a(input) launch.
typealias m_2 = ActivityResultLauncher<Any?>

fun ActivityResultLauncher<Any?>.a(input: Any?) = launch(input)
