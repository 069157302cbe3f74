@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package j2

import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate

// Binding: DataStore's preferencesDataStore delegate under j2.b_2; a = its private name (the
// file is datastore/<name>.preferences_pb), read by reflection.
typealias b_2 = PreferenceDataStoreSingletonDelegate

val b_2.a: String
    get() = PreferenceDataStoreSingletonDelegate::class.java.getDeclaredField("name")
        .apply { isAccessible = true }
        .get(this) as String
