/*
 * Immutable editor action pairing a font file Uri with its Typeface; the constructor rejects null
 * for either argument, and equality, hashing and toString all use both fields.
 */
package app.editor;

import android.net.Uri;
import ly.img.engine.Typeface;

public final class ChangeFont implements EditorAction {
    public final Uri fontUri;
    public final Typeface typeface;

    public ChangeFont(Uri fontUri, Typeface typeface) {
        // checkNotNullParameter throws before any field is set, so a built instance always holds a
        // non-null fontUri and typeface, which hashCode depends on.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontUri, "fontUri");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeface, "typeface");
        this.fontUri = fontUri;
        this.typeface = typeface;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeFont)) {
            return false;
        }
        ChangeFont changeFont = (ChangeFont) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.fontUri, changeFont.fontUri) && kotlin.jvm.internal.Intrinsics.areEqual(this.typeface, changeFont.typeface);
    }

    public int hashCode() {
        // Two-field hash: a fontUri hash of 2 and a typeface hash of 5 give 2 * 31 + 5 = 67.
        return this.typeface.hashCode() + (this.fontUri.hashCode() * 31);
    }

    public String toString() {
        return "OnChangeFont(fontUri=" + this.fontUri + ", typeface=" + this.typeface + ')';
    }
}
