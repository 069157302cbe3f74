package app.sticker.config;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcel;

import license.AppContext;

/**
 * A font asset: its typeface, loaded from the font file's Uri on first use and kept. The system
 * font ({@link #SYSTEM_FONT}) is the default.
 */
public class FontSpec extends AssetBase {
    public static final SystemFontSpec SYSTEM_FONT = new SystemFontSpec();
    public static final FontSpec DEFAULT = SYSTEM_FONT;
    /** The text of the current text layer, which the font previews show. */
    public static String currentStyle = null;

    public final Uri fontUri;
    private Typeface typeface;

    public FontSpec(String id, Uri fontUri) {
        super(id);
        this.fontUri = fontUri;
    }

    public FontSpec(Parcel in) {
        super(in);
        this.fontUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public Class<?> getConfigType() {
        return FontSpec.class;
    }

    /** The font's typeface: from the app's assets for a file:///android_asset/ Uri, else from the file. */
    public synchronized Typeface getTypeface() {
        if (typeface == null) {
            typeface = loadTypeface();
        }
        return typeface;
    }

    protected Typeface loadTypeface() {
        if (fontUri == null) {
            return Typeface.DEFAULT;
        }
        String path = fontUri.getPath();
        if ("file".equals(fontUri.getScheme()) && path != null && path.startsWith("/android_asset/")) {
            return Typeface.createFromAsset(AppContext.getContext().getAssets(), path.substring("/android_asset/".length()));
        }
        return Typeface.createFromFile(path);
    }

    /** Loads the typeface now, so the first text drawn with it does not wait. */
    public void preload() {
        getTypeface();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(fontUri, flags);
    }

    public static final Creator<FontSpec> CREATOR = new Creator<FontSpec>() {
        @Override
        public FontSpec createFromParcel(Parcel source) {
            return new FontSpec(source);
        }

        @Override
        public FontSpec[] newArray(int size) {
            return new FontSpec[size];
        }
    };
}
