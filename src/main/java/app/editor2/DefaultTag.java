/*
 * A stateless Action marker, shared through one static instance.
 */
package app.editor2;

import app.upload.asset.Action;

public final class DefaultTag implements Action {
    public static final DefaultTag instance = new DefaultTag();
}
