/*
 * Plain Action type with an empty body and the default constructor.
 */
package app.upload.asset;

public final class Reset implements Action {
}
