package app.logging;

/** Stand-in for the sqflite plugin's log levels (the Flutter plugin is not served): 0 none, 1 sql, 2 verbose. */
public final class LogLevels {
    private LogLevels() {
    }

    public static boolean isVerbose(int level) {
        return level >= 2;
    }
}
