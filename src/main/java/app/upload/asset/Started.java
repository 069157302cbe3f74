/*
 * Empty Action marker class that carries no fields or behaviour.
 */
package app.upload.asset;

public final class Started implements Action {
}
