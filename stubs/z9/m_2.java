// Stand-in for Cloud Firestore's MutableDocument (firebase-firestore is not served): whether it has
// local changes not yet written (c()).
package z9;

public class m_2 implements g_2 {
    public boolean localMutations;

    public boolean c() {
        return localMutations;
    }
}
