package textinput;

import android.text.InputFilter;

/**
 * Caps the length of a text layer's text where texts are drawn without sprites (one texture for
 * the whole text). The cap itself is given by no caller: MAX_LENGTH is a plain round limit.
 */
public final class TextLengthFilter extends InputFilter.LengthFilter {
    public static final int MAX_LENGTH = 1000;

    public TextLengthFilter() {
        super(MAX_LENGTH);
    }
}
