package app.sqlite;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the sqflite plugin's open database record (the Flutter plugin is not served): its path and handle. */
public class DatabaseEntry {
    public final String path;
    public final SQLiteDatabase database;

    public DatabaseEntry(String path, SQLiteDatabase database) {
        this.path = path;
        this.database = database;
    }
}
