// Stand-in for Firebase Remote Config's rollouts listener (Remote Config is not served): once the
// active rollouts are read, the subscriber is told them.
package ga;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class b_2 implements OnSuccessListener<Object> {
    private final N9.u_2 rollouts;
    private final Task task;
    private final V8.c_2 subscriber;
    private final int kind;

    public b_2(N9.u_2 rollouts, Task task, V8.c_2 subscriber, int kind) {
        this.rollouts = rollouts;
        this.task = task;
        this.subscriber = subscriber;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object activeRollouts) {
        subscriber.a(activeRollouts);
    }
}
