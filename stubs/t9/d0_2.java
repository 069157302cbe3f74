// Stand-in for Cloud Firestore's Query (firebase-firestore is not served): a core query of a
// database.
package t9;

import com.google.firebase.firestore.FirebaseFirestore;

public class d0_2 {
    public final w9.B_2 a;
    public final FirebaseFirestore b;

    public d0_2(w9.B_2 query, FirebaseFirestore firestore) {
        this.a = query;
        this.b = firestore;
    }
}
