/*
 * Action marker holding nothing; it is recognised by its class alone.
 */
package app.upload.asset;

public final class Resumed implements Action {
}
