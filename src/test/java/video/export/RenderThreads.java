package video.export;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * The editors' render threads across tests. The tests share one JVM and never close their editors,
 * and Robolectric drops the messages still queued on every looper when a test ends: a render
 * thread that was waiting for one of them (a video frame from its decoder, a task on the main
 * thread) can wait on, holding the render lock that all render threads share; the exports run one
 * after another on one shared render thread, so no later export would run. Such threads are woken
 * before an export test; when an export does not end in time, {@link #describe()} tells where the
 * render and codec threads are.
 */
public final class RenderThreads {
    private RenderThreads() {
    }

    /**
     * Interrupts the render threads that earlier tests left (the shared one that runs the exports
     * among them), so none waits on with the render lock: an idle one goes on, one that waited
     * inside a task ends, and the next export gets a new shared thread.
     */
    public static void wakeLeftovers() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("GLThread")) {
                thread.interrupt();
            }
        }
    }

    /**
     * Writes every thread's stack to a file in the temp folder, and returns a line that names the
     * render and codec threads and where they are.
     */
    public static String describe() {
        StringBuilder dump = new StringBuilder();
        StringBuilder line = new StringBuilder("the export did not end;");
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            dump.append('"').append(thread.getName()).append("\" ").append(thread.getState()).append('\n');
            int shown = 0;
            for (StackTraceElement frame : entry.getValue()) {
                dump.append("    at ").append(frame).append('\n');
                if (watched(thread) && own(frame.getClassName()) && shown < 2 && line.length() < 900) {
                    line.append(shown == 0 ? " " + thread.getName() + " " + thread.getState() + " at " : " < ")
                            .append(frame.getClassName().substring(frame.getClassName().lastIndexOf('.') + 1))
                            .append('.').append(frame.getMethodName()).append(':').append(frame.getLineNumber());
                    shown++;
                }
            }
            if (shown > 0) {
                line.append(';');
            }
        }
        try {
            File file = File.createTempFile("export-threads-", ".txt");
            Files.writeString(file.toPath(), dump);
            line.append(" dump: ").append(file);
        } catch (Exception ignored) {
        }
        return line.toString();
    }

    /** The editors' render threads and the codec threads (not the test's own). */
    private static boolean watched(Thread thread) {
        String name = thread.getName().toLowerCase();
        return thread != Thread.currentThread()
                && (name.startsWith("glthread") || name.contains("decoder") || name.contains("worker") || name.contains("codec"));
    }

    private static boolean own(String className) {
        for (String outside : new String[]{"java.", "jdk.", "sun.", "kotlin.", "kotlinx.", "android.", "androidx.", "com.android.", "org.robolectric.", "org.junit."}) {
            if (className.startsWith(outside)) {
                return false;
            }
        }
        return true;
    }
}
