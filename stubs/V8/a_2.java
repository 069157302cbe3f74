// Stand-in for Crashlytics' native component (Firebase Crashlytics is not served).
package V8;

public interface a_2 {
}
