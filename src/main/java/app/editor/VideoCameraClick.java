/*
 * Immutable editor change holding a callback; the constructor takes a StateSetterLambda but stores
 * it as a plain Function1, and equality, hash and toString all defer to that callback object.
 */
package app.editor;

import kotlin.jvm.functions.Function1;
import app.lambda.StateSetterLambda;

public final class VideoCameraClick implements EditorChange {
    public final Function1 callback;

    public VideoCameraClick(StateSetterLambda callback) {
        this.callback = callback;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoCameraClick)) {
            return false;
        }
        // Two changes are equal only when the callback objects themselves report equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.callback, ((VideoCameraClick) obj).callback);
    }

    public int hashCode() {
        return this.callback.hashCode();
    }

    public String toString() {
        return "OnVideoCameraClick(callback=" + this.callback + ')';
    }
}
