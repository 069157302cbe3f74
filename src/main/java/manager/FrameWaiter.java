package manager;

/**
 * Glide's first-frame waiter under the name that the request manager lookup calls: it waits for
 * an activity's first frame only where hardware bitmaps are on, which Glide's default leaves off,
 * so registering waits for nothing.
 */
public final class FrameWaiter {
    public void register() {
    }
}
