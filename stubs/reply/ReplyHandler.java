package reply;

/** Stand-in for the Flutter host's reply under the name that share_plus answers it by: success. */
public interface ReplyHandler {
    void success(Object result);
}
