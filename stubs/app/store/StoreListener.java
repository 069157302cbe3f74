// Stand-in for a Firestore listener type that the merged adapters stand under (firebase-firestore
// is not served); it declares no members.
package app.store;

public interface StoreListener {
}
