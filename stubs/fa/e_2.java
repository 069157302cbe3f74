// Stand-in for Firebase Remote Config's activated-config handler (Remote Config is not served): the
// rollouts of the active config (b): none in the stand-in.
package fa;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class e_2 {
    public Task b() {
        return Tasks.forResult(Collections.emptyList());
    }
}
