package ly.img.android.pesdk.backend.operator.rox;

/**
 * @see RoxOperator
 */
public interface RenderListener {

}
