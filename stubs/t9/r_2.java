// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore is not served): a document
// (or null when it does not exist) as read, with whether it came from the cache and has writes
// not yet sent.
package t9;

import com.google.firebase.firestore.FirebaseFirestore;

public class r_2 {
    public final FirebaseFirestore a;
    public final String b;
    public final z9.g_2 c;
    public final boolean d;
    public final boolean e;

    public r_2(FirebaseFirestore firestore, String path, z9.g_2 document, boolean fromCache, boolean hasPendingWrites) {
        this.a = firestore;
        this.b = path;
        this.c = document;
        this.d = fromCache;
        this.e = hasPendingWrites;
    }
}
