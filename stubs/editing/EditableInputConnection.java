package editing;

import util.PathUtils;

/**
 * Stand-in for the Flutter host's reply to a method call as the uploader plugin completes it
 * (Flutter's embedding is not served): complete answers the call with success and the value.
 */
public abstract class EditableInputConnection implements PathUtils {
    public void complete(Object result) {
        sendSuccess(result);
    }
}
