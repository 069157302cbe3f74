// Stand-in for Crashlytics' Remote Config rollouts subscriber (Firebase Crashlytics is not served):
// told the rollouts state (a).
package V8;

public interface c_2 {
    void a(Object rolloutsState);
}
