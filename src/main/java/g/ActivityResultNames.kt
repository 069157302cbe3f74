package g

import android.content.Intent
import androidx.activity.result.ActivityResult

// Binding: androidx.activity's ActivityResult under g.a_2 for Kotlin callers (a its result code, b its
// data), as app.adapters.SwitchLambda's case 10 reads it. Java callers use ActivityResult itself.
typealias a_2 = ActivityResult

val a_2.a: Int get() = resultCode

val a_2.b: Intent? get() = data
