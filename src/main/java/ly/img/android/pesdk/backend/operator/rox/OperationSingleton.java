/*
 * Holds a single shared instance, created when the class loads.
 */
package ly.img.android.pesdk.backend.operator.rox;

public final class OperationSingleton {
    public static final OperationSingleton INSTANCE = new OperationSingleton();
}
