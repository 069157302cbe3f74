// Stand-in for Firebase App Check's DefaultFirebaseAppCheck (Firebase App Check is not served): its
// background executor (i), current token (m, and the stored one), refresh manager (f), the token
// stream listeners (d) and the token listeners (c).
package K8;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class e_2 {
    public final Executor i = Executors.newSingleThreadExecutor();
    public H8.b_2 m;
    public H8.b_2 stored;
    public final m_2 f = new m_2();
    public final ArrayList d = new ArrayList<>();
    public final ArrayList c = new ArrayList<>();
}
