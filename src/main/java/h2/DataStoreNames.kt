package h2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration

// Binding: androidx.datastore under the names that app/fonts/TypefaceLoader calls it by. a_2 is
// CorruptionException; g_2 is the data migrations' update step. Datastore's CorruptionHandler and
// InitializerApi are internal to it: their stand-ins are stubs/h2/DataStoreInternals.kt.

typealias a_2 = CorruptionException

/**
 * The update step of a run of data migrations: each migration that wants the data migrates it in
 * turn and queues its clean-up in [cleanUps], to run after the update is stored.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun g_2(migrations: List<Any?>, cleanUps: MutableList<suspend () -> Unit>, completion: Any?): suspend (Any?) -> Any? =
    { startingData ->
        var data = startingData
        for (item in migrations) {
            val migration = item as DataMigration<Any?>
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        data
    }
