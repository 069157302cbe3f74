package ly.img.android.pesdk.backend.operator.rox;

/**
 * @see RoxOperation
 */
public interface OperationCallback {

}
