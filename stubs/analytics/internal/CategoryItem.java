package analytics.internal;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for the measurement library's local store (Firebase measurement is not served): an
 * in-memory database, opened by ensureReady, with the trigger uris table that the set-up cleans.
 */
public class CategoryItem extends ServiceComponent {
    private SQLiteDatabase database;
    public boolean uploading;

    public CategoryItem(MeasurementService service) {
        super(service);
    }

    public void beginUploads() {
        uploading = true;
    }

    public synchronized void ensureReady() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
        }
    }

    public boolean isDatabaseAvailable() {
        return database != null;
    }

    public SQLiteDatabase getDatabase() {
        ensureReady();
        return database;
    }

    public Clock getClock() {
        return service.getClock();
    }
}
