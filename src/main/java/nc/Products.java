package nc;

/**
 * The products a licence can name; product 0 stands for no known product.
 */
public final class Products {
    public static final int PHOTO = 1;
    public static final int VIDEO = 2;

    private Products() {
    }

    /** The name that a licence's "products" list gives for the product. */
    public static String nameOf(int product) {
        switch (product) {
            case PHOTO:
                return "photo_editor";
            case VIDEO:
                return "video_editor";
            default:
                return "unknown";
        }
    }
}
