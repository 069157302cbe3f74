package compose;

/** The token of a locked session of ShareHandler kind 6 (runLocked keeps the newest one given). */
public final class SessionToken {
}
