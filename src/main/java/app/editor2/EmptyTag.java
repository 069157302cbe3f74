package app.editor2;

import app.upload.asset.Action;

/**
 * Stateless marker with no fields; use the shared instance.
 */
public final class EmptyTag implements Action {
    public static final EmptyTag instance = new EmptyTag();
}
