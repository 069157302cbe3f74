// Stand-in for Cloud Firestore's core Query (firebase-firestore is not served): the collection
// path it reads.
package w9;

public final class B_2 {
    public final String a;

    public B_2(String path) {
        this.a = path;
    }
}
