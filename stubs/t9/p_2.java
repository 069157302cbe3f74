// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore is not served): a document's
// path (a) in a database (b).
package t9;

import com.google.firebase.firestore.FirebaseFirestore;

public class p_2 {
    public final String a;
    public final FirebaseFirestore b;

    public p_2(String path, FirebaseFirestore firestore) {
        this.a = path;
        this.b = firestore;
    }
}
