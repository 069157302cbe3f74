package L5

import com.facebook.Profile
import com.facebook.ProfileManager

// Binding: Facebook's Profile under the name that SdkUtils calls it by, and ProfileManager's
// members. O_2.Y is the profile's log tag; ProfileManager.d.C() is ProfileManager's instance,
// whose a(profile, true) sets the current profile and writes it to the cache (the public setter
// does both).

typealias O_2 = Profile

val Profile.Companion.Y: String get() = Profile::class.java.simpleName

val ProfileManager.Companion.d: ProfileManager.Companion get() = this

fun ProfileManager.Companion.C(): ProfileManager = getInstance()

fun ProfileManager.a(profile: Profile?, writeToCache: Boolean) {
    currentProfile = profile
}
