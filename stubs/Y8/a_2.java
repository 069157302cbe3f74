// Stand-in for Crashlytics' report with its session id (Firebase Crashlytics is not served): the
// session id (b) and the report's file (c).
package Y8;

import java.io.File;

public final class a_2 {
    public final String b;
    public final File c;

    public a_2(String sessionId, File reportFile) {
        this.b = sessionId;
        this.c = reportFile;
    }
}
