// Stand-in for Firestore's DocumentViewChange.Type (firebase-firestore is not served).
package app.view;

public enum ChangeKind {
    REMOVED,
    ADDED,
    MODIFIED,
    METADATA
}
