package ly.img.android.pesdk.utils;

/** The value that a PatchRenderer reads before it draws the placeholder bitmap (unused there). */
public final class s0_2 {
    public static int a;

    private s0_2() {
    }
}
