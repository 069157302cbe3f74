// Stand-in for Firestore's DocumentKey (firebase-firestore is not served): a document's path,
// ordered by path as the view's change set keeps them.
package app.model;

public final class DocKey implements Comparable<DocKey> {
    public final String path;

    public DocKey(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocKey && path.equals(((DocKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
