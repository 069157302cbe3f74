package ly.img.android.pesdk.utils;

/** An empty holder object that {@link HolderFactory} makes, one per call. */
public final class Holder {
}
