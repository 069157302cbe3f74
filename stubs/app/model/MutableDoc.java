// Stand-in for Firestore's MutableDocument (firebase-firestore is not served): a document under its
// key.
package app.model;

public final class MutableDoc implements Doc {
    public final DocKey key;

    public MutableDoc(DocKey key) {
        this.key = key;
    }
}
