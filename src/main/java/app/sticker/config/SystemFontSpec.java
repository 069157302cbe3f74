package app.sticker.config;

import android.graphics.Typeface;

/**
 * The device's default font, which needs no file.
 */
public class SystemFontSpec extends FontSpec {
    public SystemFontSpec() {
        super("imgly_font_system", null);
    }

    @Override
    protected Typeface loadTypeface() {
        return Typeface.DEFAULT;
    }
}
