/*
 * Turns a handle call into a request to enter search mode for one category, sending an
 * EnterSearchModeEvent to the stored handler.
 */
package app.ui4;

import action.EnterSearchModeEvent;

import app.assets.model.LibraryCategory;

import graphics.ColorValues;

import handler.ActionHandler;

import scroll.RefHolder;

public final class CategoryLoader implements RefHolder {
    public final LibraryCategory category;
    public final ActionHandler source;

    public CategoryLoader(ActionHandler actionHandler, LibraryCategory libraryCategory) {
        this.source = actionHandler;
        this.category = libraryCategory;
    }

    @Override
    public final long handle(int i, long j) {
        this.source.invoke(new EnterSearchModeEvent(false, this.category));
        return ColorValues.DEFAULT;
    }
}
