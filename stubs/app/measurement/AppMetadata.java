package app.measurement;

/** Stand-in for Firebase measurement's app metadata (the library is not served): the app a request is for. */
public class AppMetadata {
    public final String appId;
    public final boolean forDebug;

    public AppMetadata(String appId, boolean forDebug) {
        this.appId = appId;
        this.forDebug = forDebug;
    }
}
