package network;

/**
 * Stand-in for Firebase Storage's network request (firebase-storage is not served): the stand-in
 * storage has no server, so a request for a project's path and query is sent nowhere and ends with
 * no response.
 */
public class StorageRequest {
    public void performRequest(String projectId, String path, String query) {
    }
}
