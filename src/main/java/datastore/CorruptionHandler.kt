package datastore

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences

/** Binding: DataStore's corruption handler of a preferences store. */
typealias CorruptionHandler = ReplaceFileCorruptionHandler<Preferences>
