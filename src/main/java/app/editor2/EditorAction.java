/*
 * An abstract Action type with no members, for subclasses to extend.
 */
package app.editor2;

import app.upload.asset.Action;

public abstract class EditorAction implements Action {
}
