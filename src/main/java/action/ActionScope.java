package action;

import app.editor.ui.InspectorButtonItem;

import scope.EditorContext2;

/** The scope of an editor action under the name that the library's colour items keep it by: an inspector button's scope. */
public class ActionScope extends InspectorButtonItem {
    public ActionScope(EditorContext2 value) {
        super(value);
    }
}
