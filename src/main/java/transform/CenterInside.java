package transform;

/** Glide's CenterInside transformation under the name that the giphy grid's adapter creates it by. */
public class CenterInside extends com.bumptech.glide.load.resource.bitmap.CenterInside {
}
