/*
 * Marker interface grouping editor events under the Action type; it declares nothing.
 */
package action;

import app.upload.asset.Action;

public interface EditorEvent extends Action {

}
