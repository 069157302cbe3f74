package app.color;

/**
 * Transfer function of an RGB colour space: encode takes a linear component to its encoded form.
 */
public interface TransferFunction {
    float encode(float linear);
}
