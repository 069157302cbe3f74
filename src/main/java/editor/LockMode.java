package editor;

/**
 * How the trim tool enforces its limits: SILENT trims without asking, ALWAYS opens the trim tool
 * first, IF_NEEDED opens it when the video is longer than the maximum.
 */
public enum LockMode {
    SILENT,
    ALWAYS,
    IF_NEEDED
}
