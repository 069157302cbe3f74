package j6

import android.content.Intent
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment

// Binding (README, "Library names"): Facebook's login screen (facebook-common) under j6, as
// SwitchLambda's case 10 calls it with the login activity's result: z_2 = LoginFragment, Z() its
// login client, whose i(requestCode, resultCode, data) is onActivityResult.
typealias z_2 = LoginFragment

fun z_2.Z(): LoginClient = loginClient

fun LoginClient.i(requestCode: Int, resultCode: Int, data: Intent?): Boolean = onActivityResult(requestCode, resultCode, data)
