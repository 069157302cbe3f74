// Stand-in for Firestore's SQLite persistence (firebase-firestore is not served): no database is
// kept, so a transaction is its action run at once.
package app.store;

public class StoreRunner {
    public void runInTransaction(String action, Runnable operation) {
        operation.run();
    }
}
