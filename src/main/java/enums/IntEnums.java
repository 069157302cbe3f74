package enums;

import nc.Products;

/**
 * The values of the project's int enums, by enum: 2 is the products.
 */
public final class IntEnums {
    private IntEnums() {
    }

    public static int[] values(int kind) {
        if (kind == 2) {
            return new int[]{Products.PHOTO, Products.VIDEO};
        }
        throw new IllegalArgumentException("No int enum " + kind);
    }
}
