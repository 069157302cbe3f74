package transform;

/** Glide's CenterCrop transformation under the name that the giphy grid's adapter creates it by. */
public class CenterCrop extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
}
