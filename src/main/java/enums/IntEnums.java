package enums;

import nc.Products;

/**
 * The values of the project's int enums, by enum: 2 is the products, 3 the aspect config's default
 * selection (UiConfigAspect.defaultSelection, ordinal + 1).
 */
public final class IntEnums {
    private IntEnums() {
    }

    public static int[] values(int kind) {
        if (kind == 2) {
            return new int[]{Products.PHOTO, Products.VIDEO};
        }
        if (kind == 3) {
            return new int[]{1, 2, 3};
        }
        throw new IllegalArgumentException("No int enum " + kind);
    }
}
