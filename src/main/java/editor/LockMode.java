package editor;

/**
 * How the trim tool enforces its limits.
 */
public enum LockMode {
    SILENT
}
