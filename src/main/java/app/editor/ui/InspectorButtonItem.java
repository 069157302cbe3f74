/*
 * Lazy value scope for one inspector bar button; InspectorBarBase casts its state to this type
 * before drawing.
 */
package app.editor.ui;

import scope.EditorContext2;

public class InspectorButtonItem extends LazyValueScope {

    public InspectorButtonItem(EditorContext2 value) {
        super(value);
    }
}
