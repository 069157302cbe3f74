// Stand-in for Firestore's Document (firebase-firestore is not served).
package app.model;

public interface Doc {
}
