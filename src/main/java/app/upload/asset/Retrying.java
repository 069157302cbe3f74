/*
 * Field-less Action variant with no constructor arguments and no state.
 */
package app.upload.asset;

public final class Retrying implements Action {
}
