/*
 * Inspector button item that also carries a FillStroke action; requireAction returns that action,
 * or throws IllegalArgumentException when the item was built with a null one.
 */
package app.editor.ui;

import scope.EditorContext;
import app.fill.FillStroke;

public final class InspectorActionItem extends InspectorButtonItem {
    public final FillStroke action;

    public InspectorActionItem(SimpleValueScope value, FillStroke action) {
        super(value);
        this.action = action;
    }

    public final FillStroke
	    requireAction(EditorContext editorContext) {
	app.util3.N_2.m(editorContext, "<this>");
	FillStroke fillStroke = this.action;
	if (fillStroke == null) {
	    throw new IllegalArgumentException("Required value was null.".toString());
	}
	return fillStroke;
    }
}
