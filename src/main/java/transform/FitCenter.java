package transform;

/** Glide's FitCenter transformation under the name that the giphy grid's adapter creates it by. */
public class FitCenter extends com.bumptech.glide.load.resource.bitmap.FitCenter {
}
