// Stand-in for the document store's continuation that hands a queued read's result on (the document store's library is not served): the read documents, in target order; a failed read fails the continued task.
package conversions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResultContinuation implements Continuation<Object, Object> {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        List<Object> documents = new ArrayList<>();
        for (Object items : ((Map<?, ?>) task.getResult()).values()) {
            documents.addAll((List<?>) items);
        }
        return documents;
    }
}
