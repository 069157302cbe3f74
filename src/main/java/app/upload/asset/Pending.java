/*
 * Empty implementation of Action; all its information lies in the class.
 */
package app.upload.asset;

public final class Pending implements Action {
}
