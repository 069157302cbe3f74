package L5

import com.facebook.Profile
import com.facebook.ProfileManager

// Binding: Facebook's Profile and ProfileManager under the names that
// SdkUtils calls them by. O_2.Y is the profile's log tag; Q_2.d.C() is ProfileManager's instance,
// whose a(profile, true) sets the current profile and writes it to the cache (the public setter
// does both).

typealias O_2 = Profile
typealias Q_2 = ProfileManager

val Profile.Companion.Y: String get() = Profile::class.java.simpleName

val ProfileManager.Companion.d: ProfileManager.Companion get() = this

fun ProfileManager.Companion.C(): ProfileManager = getInstance()

fun ProfileManager.a(profile: Profile?, writeToCache: Boolean) {
    currentProfile = profile
}
