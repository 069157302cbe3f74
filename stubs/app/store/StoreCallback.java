// Stand-in for Firestore's overlay migration manager (firebase-firestore is not served): the step
// that runs once the local store starts.
package app.store;

public interface StoreCallback {
    void run();
}
