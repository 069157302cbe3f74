// Stand-in for Crashlytics' deferred native component holder (Firebase Crashlytics is not served):
// the component, once its provider resolves it (b).
package V8;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
