// Stand-in for a Firebase holder that stands for several classes (Firebase is not served here):
// made with a kind (8: a client metrics builder, its log sources a and storage metrics c), or as
// Remote Config's rollouts subscriptions (rollouts(): active-config handler a, executor c,
// subscribers d).
package N9;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.Executors;

public class u_2 {
    public final int kind;
    public Object a;
    public Object c;
    public Object d;

    public u_2(int kind) {
        this.kind = kind;
    }

    public static u_2 rollouts() {
        u_2 rollouts = new u_2(0);
        rollouts.a = new fa.e_2();
        rollouts.c = Executors.newSingleThreadExecutor();
        rollouts.d = Collections.synchronizedSet(new LinkedHashSet<>());
        return rollouts;
    }
}
