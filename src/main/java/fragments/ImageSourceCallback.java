package fragments;

/** A fragment's pending activity request: the fragment's who and its request code. */
public class ImageSourceCallback {
    public final String who;
    public final int requestCode;

    public ImageSourceCallback(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
