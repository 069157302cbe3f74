// Stand-in for Firebase Remote Config's component (Remote Config is not served): the Remote Config
// of a namespace (b), with its rollouts subscriptions (i).
package ea;

import java.util.HashMap;
import java.util.Map;

public class j_2 implements ha.a_2 {
    /** One namespace's Remote Config: its rollouts subscriptions. */
    public static final class Config {
        public final N9.u_2 i;

        Config(N9.u_2 rollouts) {
            this.i = rollouts;
        }
    }

    private final Map<String, Config> configs = new HashMap<>();

    public synchronized Config b(String namespace) {
        return configs.computeIfAbsent(namespace, name -> new Config(N9.u_2.rollouts()));
    }
}
