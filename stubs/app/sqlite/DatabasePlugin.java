package app.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sqflite plugin (the Flutter plugin is not served): its open databases, the lock
 * that opening, closing and deleting share, its log level and the database last worked on.
 */
public class DatabasePlugin {
    public static final Object databaseLock = new Object();
    public static int logLevel;
    public static DatabaseEntry currentDatabase;

    public final List<DatabaseEntry> openDatabases = new ArrayList<>();

    public static void closeDatabase(DatabasePlugin plugin, DatabaseEntry entry) {
        currentDatabase = entry;
        entry.database.close();
        plugin.openDatabases.remove(entry);
    }
}
