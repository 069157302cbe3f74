// Stand-in for Cloud Firestore's Document (firebase-firestore is not served).
package z9;

public interface g_2 {
}
