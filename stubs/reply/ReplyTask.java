package reply;

import util.PathUtils;

/**
 * Stand-in for the uploader plugin's reply step (the plugin's Android part is not served): run on
 * the plugin's executor, it answers the pending call with success and no value; kind tells which
 * call it answers.
 */
public final class ReplyTask implements Runnable {
    public final PathUtils callback;
    public final int kind;

    public ReplyTask(PathUtils callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.sendSuccess(null);
    }
}
