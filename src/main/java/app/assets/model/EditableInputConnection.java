package app.assets.model;

import kotlin.jvm.functions.Function1;

/**
 * What AssetLibrary takes for its elements: a function of the editor scope that gives the
 * LibraryCategory of all elements.
 */
public interface EditableInputConnection extends Function1<Object, Object> {
}
