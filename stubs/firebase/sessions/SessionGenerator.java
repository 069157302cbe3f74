package firebase.sessions;

/**
 * Stand-in for the sessions library's session generator (the library is not served): the
 * component that the app looks up by this class.
 */
public class SessionGenerator {
}
