/*
 * Builds a Preferences DataStore property delegate from a file name, a corruption handler, a
 * migration factory and a scope, and DefaultMigrations supplies the empty migration list.
 */
package preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope

// Binding: DataStore's preferencesDataStore delegate (its class is internal there) and the default
// migrations (none).

typealias DataStoreDelegate = ReadOnlyProperty<Context, DataStore<Preferences>>

/**
 * The scope arrives untyped and is cast to CoroutineScope, so any other object throws
 * ClassCastException here rather than later in the store.
 */
fun DataStoreDelegate(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    scope: Any,
): ReadOnlyProperty<Context, DataStore<Preferences>> =
    preferencesDataStore(name, corruptionHandler, produceMigrations, scope as CoroutineScope)

object DefaultMigrations : (Context) -> List<DataMigration<Preferences>> {
    val INSTANCE
        get() = this

    // No migrations run, so the store opens its file exactly as it finds it.
    override fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()
}
